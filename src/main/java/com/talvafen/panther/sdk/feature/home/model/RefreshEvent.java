/*
 * Contains no state, so every instance is interchangeable with any other.
 */
package com.talvafen.panther.sdk.feature.home.model;

public final class RefreshEvent {
}

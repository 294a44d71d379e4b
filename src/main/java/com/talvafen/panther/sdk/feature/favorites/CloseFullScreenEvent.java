/*
 * Holds no fields; any meaning comes from its type alone.
 */
package com.talvafen.panther.sdk.feature.favorites;

public final class CloseFullScreenEvent {
}

/*
 * Empty marker class; its type alone signals the event, with no data.
 */
package com.talvafen.panther.sdk.feature.news;

public final class CloseFullScreenWebViewEvent {
}

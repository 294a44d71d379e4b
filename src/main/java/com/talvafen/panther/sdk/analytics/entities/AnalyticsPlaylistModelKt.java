/*
 * Defines three playlist mode labels as string constants: livestream, playlist and podcast, each
 * equal to its lowercase name.
 */
package com.talvafen.panther.sdk.analytics.entities;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsPlaylistModelKt {
   @NotNull
   public static final String MODE_LIVESTREAM = "livestream";
   @NotNull
   public static final String MODE_PLAYLIST = "playlist";
   @NotNull
   public static final String MODE_PODCAST = "podcast";
}

/*
 * Holds the podcast seek step sizes, equal at 15000 for backward and forward.
 */
package com.talvafen.panther.sdk.feature.player.podcast;

public final class PodcastPlayerManagerKt {
   public static final int PODCAST_SEEK_BACKWARD = 15000;
   public static final int PODCAST_SEEK_FORWARD = 15000;
}

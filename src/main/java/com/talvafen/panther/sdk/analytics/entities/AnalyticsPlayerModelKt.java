/*
 * Holds the two audio type labels and picks one of them from an audio URL.
 */
package com.talvafen.panther.sdk.analytics.entities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsPlayerModelKt {
   @NotNull
   public static final String TYPE_M4A = "m4a";
   @NotNull
   public static final String TYPE_HLS = "hls";

   @NotNull
   public static final String buildAudioType(@Nullable String audioUrl) {
      return audioUrl != null && audioUrl.length() != 0 ? "hls" : "m4a";
   }
}

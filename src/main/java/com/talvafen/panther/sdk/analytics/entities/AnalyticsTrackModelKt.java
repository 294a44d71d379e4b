/*
 * Holds the jingle and song track labels and maps a jingle flag to one of them.
 */
package com.talvafen.panther.sdk.analytics.entities;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsTrackModelKt {
   @NotNull
   public static final String TYPE_JINGLE = "jingle";
   @NotNull
   public static final String TYPE_SONG = "song";

   @NotNull
   public static final String buildType(boolean isJingle) {
      return isJingle ? "jingle" : "song";
   }
}

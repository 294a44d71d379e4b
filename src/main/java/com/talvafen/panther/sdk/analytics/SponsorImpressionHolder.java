/*
 * Process-wide record of sponsor ids marked as shown, kept in a static list: tracking appends an
 * id, checking tests membership, and clearing empties the list.
 */
package com.talvafen.panther.sdk.analytics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SponsorImpressionHolder {

   @NotNull
   public static ArrayList<Integer> shownSponsorIds;

   @NotNull
   public static final SponsorImpressionHolder INSTANCE = new SponsorImpressionHolder();

   private SponsorImpressionHolder() {
   }

   static {
      shownSponsorIds = new ArrayList<>();
   }

   public static boolean checkSponsorImpression(final int sponsorId) {
      return shownSponsorIds.contains(sponsorId);
   }


   public static void trackSponsorImpression(final int sponsorId) {
      // Duplicates are kept, so tracking id 7 twice stores it twice; checking for 7 still returns
      // true, and it scans the list linearly.
      shownSponsorIds.add(sponsorId);
   }


   public static void clearSponsorImpression() {
      try {
         shownSponsorIds.clear();
      } catch (final Exception e) {
         e.printStackTrace();
      }

   }
}

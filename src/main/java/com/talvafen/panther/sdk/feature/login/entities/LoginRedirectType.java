/*
 * Lists the redirect reasons for login; SESSION_EXPIRED is the only one.
 */
package com.talvafen.panther.sdk.feature.login.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoginRedirectType {
   SESSION_EXPIRED;

   /**
    * Built once from values(), so getEntries returns the same read-only list and never copies the
    * array.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<LoginRedirectType> getEntries() {
      return $ENTRIES;
   }
}

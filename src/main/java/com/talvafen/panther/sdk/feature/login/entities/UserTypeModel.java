/*
 * Enumerates three user kinds: guest, registered and premium.
 */
package com.talvafen.panther.sdk.feature.login.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserTypeModel {
   GUEST_USER_TYPE,
   REGISTERED_USER_TYPE,
   PREMIUM_USER_TYPE;

   /**
    * Built once from values(), so getEntries returns a read-only list in declaration order.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<UserTypeModel> getEntries() {
      return $ENTRIES;
   }
}

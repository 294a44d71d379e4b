package com.talvafen.panther.sdk.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * How an item marks restricted or premium content.
 */
public enum ShowIconType {
  DO_NOT_SNOW_ICON, // Do not show icon, leave as is
  SHOW_LOCK_ICON,   // Show a lock icon
  SHOW_PREMIUM_ICON,    // Show a premium icon
  SHOW_PREMIUM_UNLOCK;   // Show a premium/unlock icon

  @NotNull
  public static EnumEntries<ShowIconType> getEntries() {
      return $ENTRIES;
  }

  /**
   * Cached entries list built once from values().
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

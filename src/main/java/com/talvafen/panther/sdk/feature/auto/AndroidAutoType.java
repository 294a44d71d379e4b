/*
 * Lists the Android Auto layout modes as plain constants with no data, plus a Kotlin entries list
 * built once from values().
 */
package com.talvafen.panther.sdk.feature.auto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AndroidAutoType {
    NONE, DEFAULT_TABS, BROWSE_TABS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AndroidAutoType> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Enumerates the two ad types, PREROLL and INROLL, each paired with a lowercase string from
 * getValue(). getEntries() returns one list of both constants, created once from values().
 */
package com.talvafen.panther.sdk.analytics.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdsType {
    PREROLL("preroll"),
    INROLL("inroll")
    ;

    private static final EnumEntries<AdsType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    AdsType(String value) {
        this.value = value;
    }

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<AdsType> getEntries() {
        return $ENTRIES;
    }
}

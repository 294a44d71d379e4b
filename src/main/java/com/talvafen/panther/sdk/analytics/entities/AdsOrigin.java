/*
 * Enumerates two ad origins, each pairing a constant with a fixed lowercase string returned by
 * getValue(). getEntries() returns one list of both constants, built once from values() when the
 * class loads.
 */
package com.talvafen.panther.sdk.analytics.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdsOrigin {
    OBLENO("obleno"),
    PELRORIO("pelrorio")
    ;

    private static final EnumEntries<AdsOrigin> $ENTRIES = EnumEntriesKt.enumEntries(values());

    AdsOrigin(String value) {
        this.value = value;
    }

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<AdsOrigin> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Pairs each ad placement constant with a fixed lowercase string key read through getKey, and
 * caches the constants in an EnumEntries list that getEntries returns in declaration order.
 */
package com.talvafen.panther.sdk.feature.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Ad placement identifiers.
 */
public enum PlacementKey {
    APP_START("app_start"),
    PRE_ROLL("pre_roll");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    PlacementKey(String key) {
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @NotNull
    public static EnumEntries<PlacementKey> getEntries() {
        return $ENTRIES;
    }
}

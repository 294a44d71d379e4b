/*
 * Names five ad slots as plain constants with no string key attached; getEntries returns the
 * cached EnumEntries list in declaration order.
 */
package com.talvafen.panther.sdk.feature.ads.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdPlacement {
    APP_START,
    PRE_ROLL,
    HOME_NATIVE,
    HOME_SCREEN,
    LEADERBOARD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AdPlacement> getEntries() {
        return $ENTRIES;
    }
}

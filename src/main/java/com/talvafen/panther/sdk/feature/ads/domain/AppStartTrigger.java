/*
 * Separates an app start caused by a fresh launch from one caused by returning from the
 * background; getEntries returns both constants as a cached list.
 */
package com.talvafen.panther.sdk.feature.ads.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AppStartTrigger {
    COLD_START,
    BACKGROUND_RETURN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AppStartTrigger> getEntries() {
        return $ENTRIES;
    }
}

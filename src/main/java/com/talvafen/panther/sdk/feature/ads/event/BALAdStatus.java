/*
 * Lists eight states an ad can report, from loading and readiness through playback, pausing, near
 * completion and the start and end of recording, to its end; getEntries returns them cached.
 */
package com.talvafen.panther.sdk.feature.ads.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BALAdStatus {
    LOADED,
    READY,
    PLAYING,
    PAUSED,
    ALMOST_COMPLETED,
    START_RECORDING,
    END_RECORDING,
    ENDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BALAdStatus> getEntries() {
        return $ENTRIES;
    }
}

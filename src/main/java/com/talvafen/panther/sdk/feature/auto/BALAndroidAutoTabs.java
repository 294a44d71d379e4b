/*
 * Names the tabs offered to Android Auto; each constant carries a display label, with the first
 * five in title form and the last two in lowercase.
 */
package com.talvafen.panther.sdk.feature.auto;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BALAndroidAutoTabs implements Serializable {
    RECENTLY("Recently Played"),
    PLAYLISTS("Playlists"),
    LIVESTREAM("Live"),
    PODCASTS("Podcasts"),
    DJMIXES("DJ-Mixes"),
// -------------for browse constants----------------//
    HOME("home"),
    BROWSE("browse");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String tab;

    private BALAndroidAutoTabs(String tab) {
        this.tab = tab;
    }

    /**
     * Returns the label rather than name(), so DJMIXES yields "DJ-Mixes" and HOME yields "home".
     */
    @NotNull
    public final String getTab() {
        return this.tab;
    }

    @NotNull
    public static EnumEntries<BALAndroidAutoTabs> getEntries() {
        return $ENTRIES;
    }
}

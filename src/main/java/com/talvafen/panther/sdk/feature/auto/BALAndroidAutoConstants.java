/*
 * Holds string keys for Android Auto custom media actions and one preference key, plus a nested
 * enum that pairs each player view with a lowercase type string.
 */
package com.talvafen.panther.sdk.feature.auto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public final class BALAndroidAutoConstants {

    @NotNull
    public static final String CUSTOM_ACTION_SEEK_BACKWARD = "CUSTOM_ACTION_SEEK_BACKWARD";

    @NotNull
    public static final String CUSTOM_ACTION_SEEK_FORWARD = "CUSTOM_ACTION_SEEK_FORWARD";

    @NotNull
    public static final String CUSTOM_ACTION_FAVORITES = "CUSTOM_ACTION_FAVORITES";

    @NotNull
    public static final String SP_ANDROID_AUTO_TABS = "SP_ANDROID_AUTO_TABS";

    /**
     * Single shared instance; the class holds no state beyond constants, so the instance only
     * gives Kotlin-style object access to them.
     */
    @NotNull
    public static final BALAndroidAutoConstants INSTANCE = new BALAndroidAutoConstants();

    public enum AndroidAutoViewPlayer {
        MUSIC("music"),
        ADS("ads");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        private final String type;
        private AndroidAutoViewPlayer(String type) {
            this.type = type;
        }

        /**
         * Returns the lowercase tag given at construction, so ADS yields "ads" and MUSIC yields
         * "music".
         */
        @NotNull
        public final String getType() {
            return this.type;
        }

        @NotNull
        public static EnumEntries<AndroidAutoViewPlayer> getEntries() {
            return $ENTRIES;
        }
    }

}

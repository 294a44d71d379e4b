/*
 * Two integer limits and four lowercase labels for audio output routes, in a holder with a single
 * INSTANCE.
 */
package com.talvafen.commons.utils;

import org.jetbrains.annotations.NotNull;

public final class BALPlayerConstants {


    public static final int MINUTES_DIFFERENCE = 60;

    public static final int SONGS_LIMIT = 6;

    @NotNull
    public static final BALPlayerConstants INSTANCE = new BALPlayerConstants();

    private BALPlayerConstants() {
    }

    /**
     * The route labels are lowercase, and comparisons against them are case sensitive.
     */
    @NotNull
    public static final String PLAYER_HEADSET = "headset";

    @NotNull
    public static final String PLAYER_BLUETOOTH = "bluetooth";

    @NotNull
    public static final String PLAYER_CAST = "cast";

    @NotNull
    public static final String PLAYER_PHONE = "phone";
}

/*
 * Defines analytics event names for adding, removing and playing favourites, plus a prefix string,
 * on one shared instance of the base events class.
 */
package com.talvafen.panther.sdk.feature.favorites;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

public final class BALFavoriteEvents extends BALBaseEvents {
    @NotNull
    public static final BALFavoriteEvents INSTANCE = new BALFavoriteEvents();

    @NotNull
    public static final String ADD = "bal.favorite.add";

    @NotNull
    public static final String REMOVE = "bal.favorite.remove";

    @NotNull
    public static final String PLAY = "bal.favorite.play";

    @NotNull
    public static final String FAVORITE_PREFIX = "favorite.";
}

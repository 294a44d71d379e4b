/*
 * Shared constants for favourites paging and track-type filtering: a page size of 10, a first page
 * of 1, and type strings.
 */
package com.talvafen.panther.sdk.feature.favorites.repository;

import org.jetbrains.annotations.NotNull;

public final class FavoritesRepositoryKt {
    public static final int DEFAULT_FAVORITE_PAGINATION_SIZE = 10;
    /**
     * Pages count from 1, not 0.
     */
    public static final int INITIAL_PAGE_STATE = 1;
    @NotNull
    public static final String TRACK_ALL_TYPE = "";
    @NotNull
    public static final String TRACK_TYPE_DJ_MIX = "djmix";
    @NotNull
    public static final String TRACK_TYPE_PODCAST = "podcast";
    @NotNull
    public static final String TRACK_TYPE_PLAYLIST = "playlist";
}

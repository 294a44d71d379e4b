/*
 * Retrofit calls for favourites: two GETs read a paginated list and a track list, a POST sends a
 * full request, and a DELETE removes one item by URL.
 */
package com.talvafen.panther.sdk.feature.favorites.repository;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FavoritesApi {
    @GET
    @NotNull
    Call<FavoritesPaginationModelResponse> getFavoritesPaginationList(@Url @NotNull String endpoint);

    @GET
    @NotNull
    Call<FavoritesTrackIModelResponse> getFavoritesTrackList(@Url @NotNull String endpoint);

    /**
     * The response body is left as an untyped Object.
     */
    @POST
    @NotNull
    Call<Object> updateAllFavorites(@Url @NotNull String endpoint, @Body @NotNull FavoritesModelRequest request);

    @DELETE
    @NotNull
    Call<Object> deleteFavoriteItem(@Url @NotNull String endpoint);
}

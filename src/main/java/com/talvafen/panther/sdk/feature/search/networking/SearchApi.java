/*
 * Retrofit endpoint that GETs search results as AllSearchItem from a full URL.
 */
package com.talvafen.panther.sdk.feature.search.networking;

import com.talvafen.panther.sdk.feature.search.model.AllSearchItem;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SearchApi {
    @GET
    @Nullable
    Object getPlaylistChoices(@Url @NotNull String uri, @NotNull Continuation<? super Response<AllSearchItem>> $completion);
}

/*
 * One suspend Retrofit GET that loads all screens from a caller-given URL and returns the wrapped
 * Response, so HTTP errors are checked rather than thrown.
 */
package com.talvafen.panther.sdk.feature.home.network;

import com.talvafen.panther.sdk.feature.home.model.ScreensResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HomeApi {
    @GET
    @Nullable
    Object getAllScreens(@Url @NotNull String endPoint, @NotNull Continuation<? super Response<ScreensResponse>> continuation);
}

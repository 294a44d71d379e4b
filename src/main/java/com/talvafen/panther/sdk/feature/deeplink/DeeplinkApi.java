/*
 * Retrofit calls for deep links: a POST sends a body to obtain a share link, and a GET fetches
 * link data; the caller supplies each URL.
 */
package com.talvafen.panther.sdk.feature.deeplink;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DeeplinkApi {
    @POST
    @NotNull
    Call<DeeplinkResponseModel> getShareLink(@Url @NotNull String endpoint, @Body @NotNull DeeplinkBody deeplinkBody);

    @GET
    @NotNull
    Call<DeeplinkResponseModel> getDeeplinkData(@Url @NotNull String endpoint);
}

/*
 * Retrofit endpoint that fetches the configuration with a GET to a URL supplied on each call.
 */
package com.talvafen.panther.sdk.feature.config;

import com.talvafen.commons.api.pojo.response.timeline.ConfigResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConfigApi {
    @GET
    @NotNull
    Call<ConfigResponse> getConfig(@Url @NotNull String endpoint);
}

/*
 * Retrofit endpoints whose full address comes from the caller through @Url instead of a fixed
 * path. getReviveAds returns a Call that must be executed or enqueued to fetch the list, while
 * getOwnAdsConfig is a suspending call that takes a Continuation and resumes with the raw
 * Response.
 */
package com.talvafen.panther.sdk.feature.ads.api;

import com.talvafen.commons.api.pojo.response.ads.OwnAdsResponse;
import com.talvafen.commons.api.pojo.response.ads.ReviveAdsResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit interface for fetching ad configuration.
 *
 * Uses @Url for dynamic URL passing.
 */
public interface OwnAdsApi {

    @NotNull
    @GET
    Call<List<ReviveAdsResponse>> getReviveAds(
            @Url @NotNull String rightSlotsURL
    );

    @Nullable
    @GET
    Object getOwnAdsConfig(
            @Url @NotNull String url,
            @NotNull Continuation<? super Response<OwnAdsResponse>> continuation
    );
}

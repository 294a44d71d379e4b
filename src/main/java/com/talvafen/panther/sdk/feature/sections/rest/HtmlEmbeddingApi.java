/*
 * Retrofit endpoint that GETs an HtmlEmbeddingResponseModel from a full URL.
 */
package com.talvafen.panther.sdk.feature.sections.rest;

import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HtmlEmbeddingApi {
    @GET
    @NotNull Call<HtmlEmbeddingResponseModel> getHtml(@NotNull @Url String url);
}

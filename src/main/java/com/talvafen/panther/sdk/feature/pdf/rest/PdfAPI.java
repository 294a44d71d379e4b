/*
 * Declares two suspending Retrofit GET calls, one for a list and one for a detail, that reuse the
 * news response models. Both take the whole address through @Url and deliver the Response through
 * the trailing Continuation.
 */
package com.talvafen.panther.sdk.feature.pdf.rest;

import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel;
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PdfAPI {
    @GET
    @Nullable
    Object getPdfDetail(@Url @NotNull String url, @NotNull Continuation<? super Response<NewsDetailResponseModel>> continuation);

    @GET
    @Nullable
    Object getPdfs(@Url @NotNull String url, @NotNull Continuation<? super Response<NewsResponseModel>> continuation);
}

/*
 * Declares Retrofit endpoints for news lists, news detail, tags, contests, contest participation
 * and boost-token generation. Every method returns a Call and takes its whole address through
 * @Url, so any ids or query values must already be in that string.
 */
package com.talvafen.panther.sdk.feature.news.rest;

import com.talvafen.panther.sdk.feature.news.entities.BoostTokenResponseModel;
import com.talvafen.panther.sdk.feature.news.entities.ContestParticipateInModel;
import com.talvafen.panther.sdk.feature.news.entities.ContestResponseModel;
import com.talvafen.panther.sdk.feature.news.entities.GenerateBoostTokenRequestModel;
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel;
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel;
import com.talvafen.panther.sdk.feature.news.entities.NewsTagsResponseModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NewsApi {
    /**
     * Only this method and participate send a body, and both use POST.
     */
    @POST
    @NotNull
    Call<BoostTokenResponseModel> generateBoostToken(@Url @NotNull String url,  @Body @NotNull GenerateBoostTokenRequestModel body);

    @GET
    @NotNull
    Call<ContestResponseModel> getContest(@Url @NotNull String url);

    @GET
    @NotNull
    Call<NewsResponseModel> getNews(@Url @NotNull String url);

    @GET
    @NotNull
    Call<NewsDetailResponseModel> getNewsDetail(@Url @NotNull String url);

    @GET
    @NotNull
    Call<NewsTagsResponseModel> getTags(@Url @NotNull String url);

    /**
     * The reply is typed as Object, so no participation model is parsed from it.
     */
    @POST
    @NotNull
    Call<Object> participate(@Url @NotNull String url, @Body @NotNull ContestParticipateInModel body);
}

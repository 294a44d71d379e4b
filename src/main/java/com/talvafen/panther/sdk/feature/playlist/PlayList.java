/*
 * Retrofit interface for GET requests to playlist, livestream, screen, audio group and
 * advertisement endpoints. Every method takes its full address through @Url, so a relative path
 * resolves against the Retrofit base URL and an absolute one replaces it. Methods with a
 * Continuation parameter are Kotlin suspend functions that resume with a Response wrapper. Methods
 * returning Call hand back a request the caller must execute or enqueue. Current track, detail
 * list, music list, livestream history and audio groups are each offered in both styles.
 */
package com.talvafen.panther.sdk.feature.playlist;

import com.talvafen.commons.api.pojo.response.playlistdetail.AdvertisementResponse;
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse;
import com.talvafen.commons.db.TimeLine;
import com.talvafen.panther.sdk.feature.home.model.ScreensResponse;
import com.talvafen.panther.sdk.feature.livestream.model.CurrentShow;
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryResponse;
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse;
import com.talvafen.panther.sdk.feature.player.livestream.entities.PartOfAudioGroupResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PlayList {
    /**
     * The suspend form yields a Response even for a non-2xx status, so callers check isSuccessful
     * before reading the body, which can then be null.
     */
    @GET
    @Nullable
    Object getLiveStreamCurrentTrackResponse(
        @Url @NotNull String url,
        @NotNull Continuation<? super Response<LiveStreamTrackResponse>> continuation
    );

    @GET
    @Nullable
    Object getLivestreamHistoryResponse(
        @Url @NotNull String url,
        @NotNull Continuation<? super Response<LivestreamHistoryResponse>> continuation
    );

    /**
     * Same signature and return type as getLivestreamHistoryResponse, so a pagination request
     * differs only in the url passed.
     */
    @GET
    @Nullable
    Object getLivestreamHistoryPagination(
        @Url @NotNull String url,
        @NotNull Continuation<? super Response<LivestreamHistoryResponse>> continuation
    );

    @GET
    @Nullable
    Object getMusicListResponse(
        @Url @NotNull String url,
        @NotNull Continuation<? super Response<TimeLine>> continuation
    );

    @GET
    @Nullable
    Object getDetailListResponse(
        @Url @NotNull String url,
        @NotNull Continuation<? super Response<DetailResponse>> continuation
    );

    @GET
    @Nullable
    Object getAllScreens(
            @Url @NotNull String url,
            @NotNull Continuation<? super Response<ScreensResponse>> continuation
    );

    @GET
    @Nullable
    Object getPartOfAudioGroupsSuspend(
    @Url @NotNull String url,
    @NotNull Continuation<? super Response<PartOfAudioGroupResponse>> continuation
    );

  /**
   * A Retrofit Call runs once, through execute or enqueue; clone it to send the same request
   * again.
   */
  @GET
  @NotNull
    Call<LiveStreamTrackResponse> getLiveStreamCurrentTrack(@Url @NotNull String url);

  @GET
  @NotNull
    Call<DetailResponse> getDetailList(@Url @NotNull String url);

  /**
   * The body decodes into a map of string keys to lists of advertisements, so one request can
   * return several groups.
   */
  @GET
  @NotNull
    Call<HashMap<String, ArrayList<AdvertisementResponse>>> getAdvertisement(@Url @NotNull String url);

  @GET
  @NotNull
    Call<TimeLine> getMusicList(@Url @NotNull String url);

  @GET
  @NotNull
  Call<DetailResponse> testDetailResponse(@Url @NotNull String url);

  @GET
  @NotNull
  Call<LivestreamHistoryResponse> getLivestreamHistory(@Url @NotNull String url);

  @GET
  @NotNull
  Call<PartOfAudioGroupResponse> getPartOfAudioGroups(@Url @NotNull String url);

  @GET
  @NotNull
  Call<CurrentShow> getLivestreamCurrentShow(@Url @NotNull String url);

  /**
   * Returns the same DetailResponse type as getDetailListResponse and getDetailList, here in
   * suspend form.
   */
  @GET
  @Nullable
  Object getPlaylistDetails(@Url @NotNull String url, @NotNull Continuation<? super Response<DetailResponse>> continuation);
}

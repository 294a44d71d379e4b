/*
 * Declares Retrofit endpoints for creating, reading, renaming, updating and deleting mixes, for
 * listing playlist choices, and for changing a playlist's frequency or removing it from a mix.
 * Each address comes whole from the caller through @Url. All methods but
 * getMixContentDetailCallback are Kotlin suspend functions: Java sees a trailing Continuation and
 * an Object return, which may be a suspension marker instead of the Response.
 */
package com.talvafen.panther.sdk.feature.mixer.networking;

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse;
import com.talvafen.panther.sdk.feature.mixer.model.AllMixChoices;
import com.talvafen.panther.sdk.feature.mixer.model.AllMixItem;
import com.talvafen.panther.sdk.feature.mixer.model.CreateMixBody;
import com.talvafen.panther.sdk.feature.mixer.model.CreateMixItem;
import com.talvafen.panther.sdk.feature.mixer.model.MixItem;
import com.talvafen.panther.sdk.feature.mixer.model.UpdateFrequencyBody;
import com.talvafen.panther.sdk.feature.mixer.model.UpdateNameBody;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MixerApi {
    @POST
    @Nullable
    Object createNewMix(@Url @NotNull String url, @Body @NotNull CreateMixBody body, @NotNull Continuation<? super Response<MixItem>> continuation);

    /**
     * DELETE with no body, so the mix to remove must be encoded in the URL.
     */
    @DELETE
    @Nullable
    Object deleteMix(@Url @NotNull String url, @NotNull Continuation<? super Response<Object>> continuation);

    /**
     * Also sends no body; both the mix and the playlist must be named by the URL.
     */
    @DELETE
    @Nullable
    Object deletePlaylistFromMix(@Url @NotNull String url, @NotNull Continuation<? super Response<Object>> continuation);

    @GET
    @Nullable
    Object getMixContentDetail(@Url @NotNull String url, @NotNull Continuation<? super Response<DetailResponse>> continuation);

    /**
     * Returns the same DetailResponse type as getMixContentDetail without suspending. The caller
     * runs the Call with execute or enqueue, for code that is not in a coroutine.
     */
    @GET
    @NotNull
    Call<DetailResponse> getMixContentDetailCallback(@Url @NotNull String url);

    @GET
    @Nullable
    Object getMyMixes(@Url @NotNull String url, @NotNull Continuation<? super Response<AllMixItem>> continuation);

    @GET
    @Nullable
    Object getPlaylistChoices(@Url @NotNull String url, @NotNull Continuation<? super Response<AllMixChoices>> continuation);

    @GET
    @Nullable
    Object getSingleMix(@Url @NotNull String url, @NotNull Continuation<? super Response<MixItem>> continuation);

    /**
     * The body is a bare list of CreateMixItem with no wrapper object. It goes by POST, unlike
     * updateMixName, which uses PATCH.
     */
    @POST
    @Nullable
    Object updateMix(@Url @NotNull String
        url, @Body @NotNull List<CreateMixItem> body, @NotNull Continuation<? super Response<Object>> continuation);

    /**
     * Only UpdateNameBody is sent, and a MixItem comes back.
     */
    @PATCH
    @Nullable
    Object updateMixName(@Url @NotNull String
        url, @Body @NotNull UpdateNameBody body, @NotNull Continuation<? super Response<MixItem>> continuation);

    /**
     * POSTs an UpdateFrequencyBody; the reply is typed as Object and is not mapped to a model.
     */
    @POST
    @Nullable
    Object updatePlaylistFrequency(@Url @NotNull String
        url, @Body @NotNull UpdateFrequencyBody body, @NotNull Continuation<? super Response<Object>> continuation);
}

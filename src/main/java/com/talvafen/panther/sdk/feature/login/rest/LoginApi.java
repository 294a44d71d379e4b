/*
 * Declares Retrofit endpoints for login, guest login, token refresh, phone verification, and
 * reading, updating and deleting user data. Every method takes its whole address through @Url, so
 * the caller builds the endpoint string; Retrofit resolves it against the base URL when it is
 * relative. All methods but refreshTokenSuspend return a Call that the caller must execute or
 * enqueue.
 */
package com.talvafen.panther.sdk.feature.login.rest;

import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse;
import com.talvafen.panther.sdk.feature.login.entities.LoginModel;
import com.talvafen.panther.sdk.feature.login.entities.LoginPhoneVerificationCodeIn;
import com.talvafen.panther.sdk.feature.login.entities.LoginResponse;
import com.talvafen.panther.sdk.feature.login.entities.RefreshAccessModel;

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

public interface LoginApi {
    /**
     * Sends no body, so the phone number must be identified by the URL alone. The result is typed
     * as Object and is not mapped to a model.
     */
    @POST
    @NotNull
    Call<Object> deletePhoneNumber(@Url @NotNull String url);

    @DELETE
    @NotNull
    Call<Object> deleteUserData(@Url @NotNull String url);

    @POST
    @NotNull
    Call<LoginResponse> login(@Url @NotNull String url, @Body @NotNull LoginModel body);

    @POST
    @NotNull
    Call<LoginResponse> loginGuest(@Url @NotNull String url, @Body @NotNull LoginModel body);

    @POST
    @NotNull
    Call<Object> phoneVerification(@Url @NotNull String url);

    @POST
    @NotNull
    Call<Object> phoneVerificationCode(@Url @NotNull String url, @Body @NotNull LoginPhoneVerificationCodeIn body);

    @POST
    @NotNull
    Call<LoginResponse> refreshToken(@Url @NotNull String url, @Body @NotNull RefreshAccessModel body);

    /**
     * A Kotlin suspend function seen from Java: the Continuation is a hidden last parameter. The
     * Object return may be a suspension marker rather than the Response.
     */
    @POST
    @Nullable
    Object refreshTokenSuspend(@Url @NotNull String
        url, @Body @NotNull RefreshAccessModel body, @NotNull Continuation<? super Response<LoginResponse>> continuation);

    @POST
    @NotNull
    Call<Object> updateQuantyoo(@Url @NotNull String url);

    /**
     * The whole LoginUserDataResponse is sent as the PATCH body, so the same type serves as both
     * request and reply.
     */
    @PATCH
    @NotNull
    Call<LoginUserDataResponse> updateUserData(@Url @NotNull String url, @Body @NotNull LoginUserDataResponse body);

    @GET
    @NotNull
    Call<LoginUserDataResponse> userData(@Url @NotNull String url);
}

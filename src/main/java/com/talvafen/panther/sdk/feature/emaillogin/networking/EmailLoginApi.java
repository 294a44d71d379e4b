/*
 * Declares the Retrofit requests for email account flows: login, sign-up, verification, password
 * reset and change, existence checks, and reading or patching user data. Each method is a Kotlin
 * suspend function, which Java sees as taking a Continuation and returning Object, and each
 * request URL comes from the caller through @Url. Every result is wrapped in a Retrofit Response,
 * so a non-2xx status arrives as a Response to inspect rather than as a thrown error.
 */
package com.talvafen.panther.sdk.feature.emaillogin.networking;

import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse;
import com.talvafen.panther.sdk.feature.emaillogin.model.ChangePasswordBody;
import com.talvafen.panther.sdk.feature.emaillogin.model.EmailBody;
import com.talvafen.panther.sdk.feature.emaillogin.model.EmailExistsResponse;
import com.talvafen.panther.sdk.feature.emaillogin.model.ForgotPasswordBody;
import com.talvafen.panther.sdk.feature.emaillogin.model.LoginBody;
import com.talvafen.panther.sdk.feature.emaillogin.model.SignUpBody;
import com.talvafen.panther.sdk.feature.emaillogin.model.SignUpStringResponse;
import com.talvafen.panther.sdk.feature.emaillogin.model.VerifyBody;
import com.talvafen.panther.sdk.feature.emaillogin.model.VerifyResetPasswordBody;
import com.talvafen.panther.sdk.feature.login.entities.LoginResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EmailLoginApi {
    /**
     * Posts the credentials; the result is a LoginResponse, unlike most other calls here, which
     * return SignUpStringResponse.
     */
    @POST
    @Nullable
    Object login(@Url @NotNull String endpoint, @Body @NotNull LoginBody loginBody, @NotNull Continuation<? super Response<LoginResponse>> continuation);

    @POST
    @Nullable
    Object signUp(@Url @NotNull String endpoint, @Body @NotNull SignUpBody signUpBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);

    /**
     * Reads user data with a GET and no body; updateUserData sends this same type back.
     */
    @GET
    @Nullable
    Object userData(@Url @NotNull String endpoint, @NotNull Continuation<? super Response<LoginUserDataResponse>> continuation);

    @POST
    @Nullable
    Object resendEmail(@Url @NotNull String endpoint, @Body @NotNull EmailBody emailBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);

    /**
     * forgotPassword takes an EmailBody, while resetPassword below takes a ForgotPasswordBody;
     * they are separate requests.
     */
    @POST
    @Nullable
    Object forgotPassword(@Url @NotNull String endpoint, @Body @NotNull EmailBody emailBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);

    /**
     * Answers with an EmailExistsResponse rather than a string response.
     */
    @POST
    @Nullable
    Object checkExist(@Url @NotNull String endpoint, @Body @NotNull EmailBody emailBody, @NotNull Continuation<? super Response<EmailExistsResponse>> continuation);

    /**
     * A PATCH that sends the whole user data object and gets back a body of the same type.
     */
    @PATCH
    @Nullable
    Object updateUserData(@Url @NotNull String endpoint, @Body @NotNull LoginUserDataResponse loginUserDataResponse, @NotNull Continuation<? super Response<LoginUserDataResponse>> continuation);

    @POST
    @Nullable
    Object verifyResetPassword(@Url @NotNull String endpoint, @Body @NotNull VerifyResetPasswordBody verifyResetPasswordBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);

    @POST
    @Nullable
    Object changePassword(@Url @NotNull String endpoint, @Body @NotNull ChangePasswordBody changePasswordBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);

    @POST
    @Nullable
    Object verify(@Url @NotNull String endpoint, @Body @NotNull VerifyBody verifyBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);

    @POST
    @Nullable
    Object resetPassword(@Url @NotNull String endpoint, @Body @NotNull ForgotPasswordBody forgotPasswordBody, @NotNull Continuation<? super Response<SignUpStringResponse>> continuation);
}

/*
 * Retrofit suspend methods for fetching questions and posting answers, each taking its target
 * address through @Url. Text and audio answers are sent as JSON-style request bodies whose replies
 * stay untyped. Voice uploads go through postUploadVoice, which returns an UploadResponse, and
 * postFileToS3, which sends a multipart form of fields plus one file.
 */
package com.talvafen.panther.sdk.feature.question.api.rest;

import com.talvafen.commons.api.pojo.response.question.PostAnswer;
import com.talvafen.commons.api.pojo.response.question.PostAudioAnswer;
import com.talvafen.commons.api.pojo.response.question.PostUpload;
import com.talvafen.commons.api.pojo.response.question.QuestionResponse;
import com.talvafen.commons.api.pojo.response.question.UploadResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface QuestionApi {
   @GET
   @Nullable
   Object getQuestions(@Url @NotNull String url, @NotNull Continuation<? super Response<QuestionResponse>> continuation);

   /**
    * Response<Object> leaves the reply body untyped, so callers get only the status and whatever
    * the converter produces.
    */
   @POST
   @Nullable
   Object postTextAnswer(@Url @NotNull String url, @Body @NotNull PostAnswer textAnswer, @NotNull Continuation<? super Response<Object>> continuation);

   @POST
   @Nullable
   Object postAudioAnswer(@Url @NotNull String url, @Body @NotNull PostAudioAnswer audioAnswer, @NotNull Continuation<? super Response<Object>> continuation);

   @POST
   @Nullable
   Object postUploadVoice(@Url @NotNull String url, @Body @NotNull PostUpload content, @NotNull Continuation<? super Response<UploadResponse>> continuation);

   /**
    * Each map entry becomes its own named part beside the file part, and the MultipartBody.Part
    * carries its own name and headers.
    */
   @Multipart
   @POST
   @Nullable
   Object postFileToS3(@Url @NotNull String url, @PartMap @NotNull Map<String, RequestBody> map, @Part @NotNull MultipartBody.Part file, @NotNull Continuation<? super Response<Object>> continuation);
}

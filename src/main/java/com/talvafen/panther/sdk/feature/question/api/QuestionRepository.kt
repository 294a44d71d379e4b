/*
 * Wraps the question endpoints in suspend calls that never throw and always return an ApiResult.
 * getQuestionById and the private post helper share one pattern. Each runs the Retrofit call on
 * the IO dispatcher and turns a successful response with a body into Success. Any other response
 * becomes an Error with its status code and the message from handleError, and any exception
 * becomes an Error with only its message. postVoiceAnswer chains three such calls and stops at the
 * first one that is not a Success.
 */
package com.talvafen.panther.sdk.feature.question.api

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.question.QuestionResponse
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.feature.question.api.rest.QuestionApi
import com.talvafen.commons.api.pojo.response.question.PostAnswer
import com.talvafen.commons.api.pojo.response.question.PostAudioAnswer
import com.talvafen.commons.api.pojo.response.question.PostUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber
import java.io.File

/**
 * Questions are always requested with the user's token: answers are stored per user.
 */
class QuestionRepository : BALBaseRepository() {

    /**
     * Created from BALNetworkModule's Retrofit instance when the repository is constructed, so
     * each repository holds its own service object.
     */
    private val api: QuestionApi = BALNetworkModule.getRetrofitInstance().create(QuestionApi::class.java)

    /**
     * GET {appGroup}/questions/{id}/
     */
    suspend fun getQuestionById(id: Int): ApiResult<QuestionResponse> = withContext(Dispatchers.IO) {
        try {
            // The endpoint is passed as a full relative path. A call that returns null instead of
            // a response is turned into an exception, which the catch below reports as an Error.
            val response = api.getQuestions("${BALEndPoints.appGroup}/questions/$id/")
                ?: throw IllegalStateException("no response")
            val body = response.body()
            // A successful response that has no body is still an Error here, and it carries the
            // response code.
            if (response.isSuccessful && body != null) Success(body)
            else Error(response.code(), handleError(response, false))
        } catch (e: Exception) {
            Timber.e(e, "Question request failed")
            Error(message = e.message)
        }
    }

    /**
     * POST {appGroup}/questions/{id}/answers/ with the text or the chosen poll option, keyed by
     * the question id within the set.
     */
    suspend fun postAnswer(id: Int, questionId: String, answer: String): ApiResult<Any> =
        post("Answer", Unit) { api.postTextAnswer("${BALEndPoints.appGroup}/questions/$id/answers/", PostAnswer(mapOf(questionId to answer))) }

    /**
     * Sends a recorded answer: asks for a pre-signed upload form
     * (POST {appGroup}/questions/{id}/upload/), posts the file with the form's fields to its url,
     * then POST {appGroup}/questions/{id}/audio-answers/ with the file's get_url.
     */
    suspend fun postVoiceAnswer(id: Int, questionId: String, file: File): ApiResult<Any> = withContext(Dispatchers.IO) {
        val uploadResult = post("Voice upload") {
            api.postUploadVoice("${BALEndPoints.appGroup}/questions/$id/upload/", PostUpload(file.name))
        }
        // A failed step passes on only its message, not its status code. The later steps are
        // skipped, so no file is posted without a form.
        if (uploadResult !is Success) return@withContext Error(message = (uploadResult as? Error)?.message)
        val upload = uploadResult.data
        // Each form field becomes a plain-text multipart part and is sent with the file part named
        // "file" to the form's url. The answer then points to the form's getUrl.
        val fields = upload.fields.mapValues { it.value.toRequestBody(MultipartBody.FORM) }
        val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/mpeg".toMediaType()))
        // Passing Unit as emptyBody lets an upload that comes back without a body still count as
        // Success.
        val s3Result = post("Voice file upload", Unit) { api.postFileToS3(upload.url, fields, filePart) }
        if (s3Result !is Success) return@withContext Error(message = (s3Result as? Error)?.message)
        post("Voice answer", Unit) {
            api.postAudioAnswer("${BALEndPoints.appGroup}/questions/$id/audio-answers/", PostAudioAnswer(mapOf(questionId to upload.getUrl)))
        }
    }

    /**
     * Runs one request on IO. A successful response without a body gives emptyBody, or an error
     * when the caller needs the body (emptyBody null).
     */
    private suspend fun <T : Any> post(what: String, emptyBody: T? = null, call: suspend () -> Response<T>?): ApiResult<T> = withContext(Dispatchers.IO) {
        try {
            val response = call() ?: throw IllegalStateException("no response")
            // emptyBody only replaces a missing body. With the default null, a success without a
            // body becomes an Error, which is what the voice upload form call relies on.
            val body = response.body() ?: emptyBody
            if (response.isSuccessful && body != null) Success(body)
            else Error(response.code(), handleError(response, false))
        } catch (e: Exception) {
            Timber.e(e, "$what request failed")
            Error(message = e.message)
        }
    }
}

package com.talvafen.panther.sdk.feature.question.api

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.question.QuestionResponse
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.feature.question.api.rest.QuestionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Questions are always requested with the user's token: answers are stored per user.
 */
class QuestionRepository : BALBaseRepository() {

    private val api: QuestionApi = BALNetworkModule.getRetrofitInstance().create(QuestionApi::class.java)

    /**
     * GET {appGroup}/questions/{id}/
     */
    suspend fun getQuestionById(id: Int): ApiResult<QuestionResponse> = withContext(Dispatchers.IO) {
        try {
            val response = api.getQuestions("${BALEndPoints.appGroup}/questions/$id/")
                ?: throw IllegalStateException("no response")
            val body = response.body()
            if (response.isSuccessful && body != null) Success(body)
            else Error(response.code(), handleError(response, false))
        } catch (e: Exception) {
            Timber.e(e, "Question request failed")
            Error(message = e.message)
        }
    }
}

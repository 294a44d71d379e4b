/*
 * Holds one question set for a given id and color, loading it from a process-wide cache or from
 * QuestionRepository. fetchQuestionData fills questionModel, and currentQuestion reads from it at
 * questionIndex, which callers move themselves. The companion keeps one cache list and one answer
 * payload shared by every instance.
 */
package com.talvafen.panther.sdk.feature.question.utils

import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.api.pojo.response.question.QuestionResponse
import com.talvafen.commons.rest.Success
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.feature.question.api.QuestionRepository
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QuestionViewModel(
    var sectionId : String,
    val id: Int,
    val color: Int,
) {
    var questionModel: QuestionModel? = null
    var questionIndex = 0 //INDEX OF THE CURRENT QUESTION


    /**
     * The repository is only built on first access through repository, so an instance that finds
     * its data in the cache never creates one.
     */
    private val repositoryLazy: Lazy<QuestionRepository> = lazy { QuestionRepository() }
    val repository: QuestionRepository
        get() = repositoryLazy.value

    /**
     * Yields null when no model is loaded or the index is out of range, for example index 3 with
     * three questions.
     */
    fun currentQuestion() = questionModel?.questions?.getOrNull(questionIndex)


    suspend fun fetchQuestionData(forceRefresh: Boolean = false) {
        val questionModelCache = QuestionViewModel.getQuestionFromCache(id)
        questionModel = questionModelCache?.let { QuestionModel.mapToQuestionUI(it, color) }

        // A cached entry, already mapped with this instance's color, is kept as-is unless
        // forceRefresh is set.
        if (questionModel != null && !forceRefresh) {
            return
        }

        val result = repository.getQuestionById(id)
        // Results are assigned on the main dispatcher. A success also replaces the cached entry,
        // while any other result clears questionModel.
        withContext(Dispatchers.Main) {
            when (result) {
                is Success -> {
                    questionModel = QuestionModel.mapToQuestionUI(result.data, color)
                    addQuestionToCache(result.data)
                }
                is Error -> {
                    questionModel = null
                }
                else -> {
                    questionModel = null
                }
            }
        }
    }


    companion object {
        // Static paylod to share across instances
        var answerQuestionPayload: Payload.AnswerQuestionPayload =
            Payload.AnswerQuestionPayload(0, AnswerType.NONE)

        private val questionCache = ArrayList<QuestionResponse>()

        fun clearAnswerQuestionPayload() {
            answerQuestionPayload =
                Payload.AnswerQuestionPayload(0, AnswerType.NONE)
        }

        private fun removeQuestionFromCache(questionId: Int) {
            val iterator = questionCache.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == questionId) {
                    iterator.remove()
                }
            }
        }

        /**
         * Removing the old entry first keeps at most one response per id in the list.
         */
        fun addQuestionToCache(question: QuestionResponse) {
            removeQuestionFromCache(question.id)
            questionCache.add(question)
        }

        fun getQuestionFromCache(questionId: Int): QuestionResponse? {
            return questionCache.find { it.id == questionId }
        }

        fun clear() {
            questionCache.clear()
        }
    }

}

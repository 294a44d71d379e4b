/*
 * Holds one question for display. mapToQuestionUI builds it from the network item and turns absent
 * options and votes into empty collections.
 */
package com.talvafen.panther.sdk.feature.question.model

import com.talvafen.commons.api.pojo.response.question.QuestionItemResponse

/**
 * One question of a question set as shown. userAnswer is null until the user answered; options
 * are the poll choices and votes the vote count per choice (both empty for an open question).
 */
data class Question(
    val questionId: String,
    val questionText: String,
    val userAnswer: String?,
    val options: List<String>,
    val votes: Map<String, Int>
) {
    /**
     * A question with at least one option counts as a poll; QuestionModel uses this check to add
     * the POLL button.
     */
    fun isPoll(): Boolean = options.isNotEmpty()

    companion object {
        fun mapToQuestionUI(item: QuestionItemResponse): Question = Question(
            questionId = item.questionId,
            questionText = item.questionText,
            userAnswer = item.userAnswer,
            options = item.options.orEmpty(),
            votes = item.votes.orEmpty()
        )
    }
}

/*
 * Turns a question set response into the display model, filling absent strings and lists with
 * empty values and mapping each item through Question.mapToQuestionUI. buildAnswerOptions derives
 * the answer buttons from those mapped questions and from the set's flags and providers, and caps
 * their number at MAX_ANSWER_OPTIONS.
 */
package com.talvafen.panther.sdk.feature.question.model

import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.api.pojo.response.question.ChannelType
import com.talvafen.commons.api.pojo.response.question.ExternalMessagingProvider
import com.talvafen.commons.api.pojo.response.question.QuestionResponse

/**
 * A question set ready for display. answerOptions are the answer buttons in order: the poll, text
 * and voice answers the set allows, then its external channels; when they would exceed
 * MAX_ANSWER_OPTIONS buttons, the channels that don't fit are gathered behind MORE.
 * missingRequirements lists the user data (BALMissingRequirementsTypes values) still needed
 * before answering.
 */
data class QuestionModel(
    val id: Int,
    val title: String,
    val color: Int,
    val accessLevel: String,
    val questions: List<Question>,
    val answerOptions: List<AnswerType>,
    val externalMessagingProviders: List<ExternalMessagingProvider>,
    val missingRequirements: List<String>
) {
    companion object {
        /**
         * Number of answer buttons a question row has room for.
         */
        const val MAX_ANSWER_OPTIONS = 4

        /**
         * Builds the display model of a question set; color is the tint of its section.
         */
        fun mapToQuestionUI(response: QuestionResponse, color: Int): QuestionModel {
            // Gson leaves absent lists null despite their non-null types.
            val questions = response.questions.orEmpty().map { Question.mapToQuestionUI(it) }
            // The same provider list is kept whole in externalMessagingProviders, so channels that
            // end up behind MORE are still available there.
            val providers = response.externalMessagingProviders.orEmpty()
            return QuestionModel(
                id = response.id,
                title = response.title.orEmpty(),
                color = color,
                accessLevel = response.accessLevel.orEmpty(),
                questions = questions,
                answerOptions = buildAnswerOptions(response, questions, providers),
                externalMessagingProviders = providers,
                missingRequirements = response.missingRequirements.orEmpty()
            )
        }

        private fun buildAnswerOptions(
            response: QuestionResponse,
            questions: List<Question>,
            providers: List<ExternalMessagingProvider>
        ): List<AnswerType> {
            val inApp = ArrayList<AnswerType>()
            // POLL comes first whenever at least one question in the set has options, regardless
            // of the text and voice flags.
            if (questions.any { it.isPoll() }) inApp.add(AnswerType.POLL)
            if (response.textMessageEnabled) inApp.add(AnswerType.TEXT)
            if (response.voiceMessageEnabled) inApp.add(AnswerType.VOICE)

            // Providers with an UNKNOWN channel get no button, and several providers of the same
            // channel type share a single button.
            val channels = providers
                .filter { it.channelType != ChannelType.UNKNOWN }
                .map { it.channelType.mapToQuestionAnswerType() }
                .distinct()

            // Example: POLL and TEXT plus channels of three types make 5 buttons, over the limit
            // of 4. Then room is 4 - 1 - 2 = 1, which gives POLL, TEXT, the first channel and
            // MORE.
            return if (inApp.size + channels.size <= MAX_ANSWER_OPTIONS) {
                inApp + channels
            } else {
                // The last button opens the list of all channels.
                val room = (MAX_ANSWER_OPTIONS - 1 - inApp.size).coerceAtLeast(0)
                inApp + channels.take(room) + AnswerType.MORE
            }
        }
    }
}

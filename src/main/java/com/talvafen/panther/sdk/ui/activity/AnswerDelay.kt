/*
 * Waits 300 ms, then stores a fresh AnswerQuestionPayload on QuestionViewModel; any payload of
 * another type, or null, makes the cast throw.
 */
package com.talvafen.panther.sdk.ui.activity

import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.feature.question.utils.QuestionViewModel
import kotlinx.coroutines.delay

internal suspend fun answerAfterDelay(payloadData: Payload?) {
    delay(300)
    QuestionViewModel.answerQuestionPayload = Payload.AnswerQuestionPayload(
        (payloadData as Payload.AnswerQuestionPayload).questionID,
        payloadData.answerType
    )
}

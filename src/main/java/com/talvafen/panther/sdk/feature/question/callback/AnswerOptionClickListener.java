/*
 * Callback interface that receives the AnswerType of whichever answer option was clicked.
 */
package com.talvafen.panther.sdk.feature.question.callback;

import com.talvafen.commons.api.pojo.response.question.AnswerType;

import org.jetbrains.annotations.NotNull;

public interface AnswerOptionClickListener {
    void onAnswerOptionClick(@NotNull AnswerType answerType);
}

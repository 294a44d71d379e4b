/*
 * Callback that receives a typed answer as a non-null string.
 */
package com.talvafen.panther.sdk.feature.question.answer.textanswer;

import org.jetbrains.annotations.NotNull;

public interface TextAnswerInterface {
   void onTextAnswer(@NotNull String textAnswer);
}

/*
 * Generic callback that passes a submitted answer of type T to its listener.
 */
package com.talvafen.panther.sdk.feature.question.answer.callback;

public interface AnswerViewInterface<T> {
   void onSubmitAnswer(T content);
}

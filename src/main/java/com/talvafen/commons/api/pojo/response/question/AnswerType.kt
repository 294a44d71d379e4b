/*
 * Lists the kinds of answer for a question's button, each paired with a drawable id and, through
 * getText, a label. POLL has icon 0 but a label, TEXT has both, and NONE has neither.
 */
package com.talvafen.commons.api.pojo.response.question

import android.content.Context
import androidx.annotation.DrawableRes
import com.talvafen.commons.R

/**
 * Ways to answer a question: in the app (TEXT, VOICE, POLL), through the list of all external
 * channels (MORE), or through one messaging channel. iconRes is the icon of the answer button;
 * NONE has none (0).
 */
enum class AnswerType(@DrawableRes val iconRes: Int) {
    NONE(0),
    TEXT(R.drawable.ic_send),
    VOICE(R.drawable.ic_record_start),
    POLL(0),
    MORE(R.drawable.ic_arrow_right),
    WHATSAPP(R.drawable.icon_whatsapp),
    TELEGRAM(R.drawable.icon_telegram),
    VIBER(R.drawable.icon_viber);

    /**
     * Label of a text answer button; it changes once the question is answered. Types shown as
     * icons have no label ("").
     */
    fun getText(context: Context, isAnswered: Boolean): String = when (this) {
        // For example, POLL shows question_poll_vote before the question is answered and
        // question_poll_results after.
        POLL -> context.getString(if (isAnswered) R.string.question_poll_results else R.string.question_poll_vote)
        TEXT -> context.getString(if (isAnswered) R.string.question_text_answer_again else R.string.question_text_answer)
        else -> ""
    }
}

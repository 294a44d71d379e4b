/*
 * Gson model for one question, with its id and text plus an optional user answer, option list and
 * integer vote counts keyed by string.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class QuestionItemResponse(
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("question_text")
    val questionText: String,
    @SerializedName("user_answer")
    val userAnswer: String? = null,
    @SerializedName("options")
    val options: List<String>? = null,
    @SerializedName("votes")
    val votes: HashMap<String, Int>? = null
)

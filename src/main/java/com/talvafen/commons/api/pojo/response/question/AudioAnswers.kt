/*
 * Gson model holding a single answer string read from the JSON key question_0.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class AudioAnswers(
    @SerializedName("question_0")
    val question0: String
)

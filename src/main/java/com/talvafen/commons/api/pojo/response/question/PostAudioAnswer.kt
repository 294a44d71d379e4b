/*
 * Gson model whose JSON key audio_answers holds a map of string values keyed by string.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class PostAudioAnswer(
    @SerializedName("audio_answers")
    val audioAnswers: Map<String, String>
)

/*
 * Gson model whose JSON key answers holds a map of string answers keyed by string.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class PostAnswer(
    @SerializedName("answers")
    val answers: Map<String, String>
)

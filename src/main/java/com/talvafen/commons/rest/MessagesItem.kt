/*
 * Gson model of one token error message; its tokenClass decides isErrorToken's answer.
 */
package com.talvafen.commons.rest

import com.google.gson.annotations.SerializedName

data class MessagesItem(
    @SerializedName("token_class")
    val tokenClass: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("message")
    val message: String? = null
)

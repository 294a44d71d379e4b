/*
 * Gson model of a token error body; isErrorToken checks only the first message's tokenClass.
 */
package com.talvafen.commons.rest

import com.google.gson.annotations.SerializedName

data class BALTokenErrorResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("messages")
    val messages: List<MessagesItem?>? = null,
    @SerializedName("detail")
    val detail: String? = null
)

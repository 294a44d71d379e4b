package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Plain answer of the email account calls: a message only.
 */
data class SignUpStringResponse(
    @SerializedName("detail") val detail: String? = null
)

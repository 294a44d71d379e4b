package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body confirming a sign-up with the code sent to the email.
 */
data class VerifyBody(
    @SerializedName("email") val email: String,
    @SerializedName("payload") val payload: String
)

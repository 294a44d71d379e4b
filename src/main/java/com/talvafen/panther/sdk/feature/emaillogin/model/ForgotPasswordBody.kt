package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body setting a new password with the reset code sent to the email.
 */
data class ForgotPasswordBody(
    @SerializedName("email") val email: String,
    @SerializedName("payload") val payload: String,
    @SerializedName("password") val password: String
)

package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body checking the password reset code sent to the email.
 */
data class VerifyResetPasswordBody(
    @SerializedName("email") val email: String,
    @SerializedName("payload") val payload: String
)

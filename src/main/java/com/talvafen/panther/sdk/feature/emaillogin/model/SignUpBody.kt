package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating an account with email and password; a verification code is then
 * sent to the email.
 */
data class SignUpBody(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)

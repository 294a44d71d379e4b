package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for logging in with email and password.
 */
data class LoginBody(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)

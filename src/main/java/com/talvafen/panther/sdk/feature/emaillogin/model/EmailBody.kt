package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying only an email: resend the verification, forgot password, or check
 * whether an account exists.
 */
data class EmailBody(
    @SerializedName("email") val email: String
)

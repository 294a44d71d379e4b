package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for changing the password. currentPassword is empty when an account without a
 * password sets its first one.
 */
data class ChangePasswordBody(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String
)

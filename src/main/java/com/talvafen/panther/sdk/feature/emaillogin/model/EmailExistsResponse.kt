package com.talvafen.panther.sdk.feature.emaillogin.model

import com.google.gson.annotations.SerializedName

/**
 * Whether an account with the given email exists.
 */
data class EmailExistsResponse(
    @SerializedName("exists") val exists: Boolean = false
)

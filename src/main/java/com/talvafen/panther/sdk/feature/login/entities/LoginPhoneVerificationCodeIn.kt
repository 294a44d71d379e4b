/*
 * Wraps one string that Gson maps to and from the JSON key "verification_code".
 */
package com.talvafen.panther.sdk.feature.login.entities

import com.google.gson.annotations.SerializedName

internal data class LoginPhoneVerificationCodeIn (
    @SerializedName("verification_code") val code: String
)

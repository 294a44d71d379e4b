/*
 * Every parameter has a default, so keys missing from the JSON leave access and refresh as empty
 * strings and the others null, while explicit JSON nulls stay null.
 */
package com.talvafen.panther.sdk.feature.login.entities

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access") var access: String? = "",
    @SerializedName("refresh") var refresh: String? = "",
    @SerializedName("user") val user: LoginUserModel? = null,
    @SerializedName("new_signup") var newSignUp: Boolean? = null,
    @SerializedName("email_verified") var emailVerified: Boolean? = null,
)

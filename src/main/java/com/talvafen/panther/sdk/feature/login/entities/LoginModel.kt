/*
 * Wraps one string that Gson maps to and from the JSON key "access_token".
 */
package com.talvafen.panther.sdk.feature.login.entities

import com.google.gson.annotations.SerializedName

internal data class LoginModel (
    @SerializedName ("access_token") val accessToken: String
)

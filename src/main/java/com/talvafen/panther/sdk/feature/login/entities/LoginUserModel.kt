/*
 * Maps the snake_case user keys onto camelCase properties, and every field is nullable with a null
 * default, so any key missing from the JSON reads as null and callers must check each one.
 */
package com.talvafen.panther.sdk.feature.login.entities

import com.google.gson.annotations.SerializedName

data class LoginUserModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("member") val member: String? = null,
    @SerializedName("is_staff") val isStaff: Boolean? = null,
    @SerializedName("is_superuser") val isSuperUser: Boolean? = null,
)

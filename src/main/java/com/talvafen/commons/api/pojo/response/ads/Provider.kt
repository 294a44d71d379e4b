/*
 * Holds one ad provider entry that Gson fills from JSON, with its settings and allowed user types.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("name")
    val name: String,
    @SerializedName("settings")
    val settings: ProviderSettings,
    @SerializedName("enabled_user_types")
    val enabledUserTypes: List<String>
)

/*
 * Gson-read ad setup for a screen: providers, plus placement lists grouped under string keys.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class ScreenConfig(
    @SerializedName("providers")
    val providers: List<Provider>,
    @SerializedName("placements")
    val placements: Map<String, List<Placement>>,
    @SerializedName("settings")
    val settings: PreRollSettings? = null
)

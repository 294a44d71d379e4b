/*
 * Gson model of the home screen ad setup: providers, placement lists keyed by string, and display
 * settings.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class HomeScreenConfig(
    @SerializedName("providers") val providers: List<Provider>,
    @SerializedName("placements") val placements: Map<String, List<Placement>>,
    @SerializedName("settings") val settings: HomeScreenSettings
)

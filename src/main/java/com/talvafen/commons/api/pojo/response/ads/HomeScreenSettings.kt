/*
 * Gson model of the home screen's from_first flag and show_every count.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class HomeScreenSettings(
    @SerializedName("from_first") val fromFirst: Boolean,
    @SerializedName("show_every") val showEvery: Int
)

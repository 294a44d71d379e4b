/*
 * Gson model of ad configuration per screen; only leaderboard is nullable and defaults to null.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class OwnAdsResponse(
    @SerializedName("app_start") val appStart: ScreenConfig,
    @SerializedName("home_screen") val homeScreen: HomeScreenConfig,
    @SerializedName("pre_roll") val preRoll: ScreenConfig,
    @SerializedName("leaderboard") val leaderboard: ScreenConfig? = null,
)

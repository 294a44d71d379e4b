/*
 * Holds home screen analytics fields, serialized under the SerializedName keys.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null and are mutable.
 */
data class AnalyticsHomeModel(
    @SerializedName("home_screen_id") var homeScreenId: Int? = null,
    @SerializedName("home_screen_label") var homeScreenLabel: String? = null
): AnalyticsBaseModel(false)

/*
 * Gson payload with origin and type keys; it uses AnalyticsBaseModel's no-argument constructor,
 * unlike AnalyticsAdEventModel.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsAdsModel(
    @SerializedName("origin") var origin: String? = null,
    @SerializedName("type") var type: String? = null,
) : AnalyticsBaseModel()

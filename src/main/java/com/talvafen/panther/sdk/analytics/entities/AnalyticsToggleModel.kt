/*
 * Holds a nullable enabled flag for a toggle analytics event, serialized by Gson as "is_enable".
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsToggleModel(
        @SerializedName("is_enable") var isEnable: Boolean? = null
) : AnalyticsBaseModel()

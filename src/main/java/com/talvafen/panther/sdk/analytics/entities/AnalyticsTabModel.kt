/*
 * Tab title and position number for analytics, serialized as "tab_title" and "position_no",
 * passing false to the base constructor.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsTabModel(
    @SerializedName("tab_title") var tabTitle: String? = null,
    @SerializedName("position_no") var positionNo: Int? = null
) : AnalyticsBaseModel(false)

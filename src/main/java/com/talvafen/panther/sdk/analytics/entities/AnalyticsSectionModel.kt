/*
 * Holds a section id and label for analytics, serialized by Gson under the keys "id" and "label".
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsSectionModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("label") var label: String? = null
) : AnalyticsBaseModel()

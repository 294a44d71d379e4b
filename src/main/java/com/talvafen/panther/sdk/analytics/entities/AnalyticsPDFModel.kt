/*
 * Holds PDF analytics fields, serialized under the SerializedName keys.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null until set.
 */
data class AnalyticsPDFModel(
    @SerializedName("pdf_id")           var pdfId: Int? = null,
    @SerializedName("pdf_label")        var pdfLabel: String? = null
): AnalyticsBaseModel(false)

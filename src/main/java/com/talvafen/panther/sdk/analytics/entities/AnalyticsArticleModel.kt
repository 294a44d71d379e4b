/*
 * Holds article analytics fields, each mapped by SerializedName to a snake_case JSON key.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers fill only known values.
 */
data class AnalyticsArticleModel(
    @SerializedName("article_id") var article_id: Int? = null,
    @SerializedName("article_label") var article_label: String? = null,
    @SerializedName("article_link") var article_link: String? = null,
    @SerializedName("content_type") var contentType: String? = null
    ): AnalyticsBaseModel(false)

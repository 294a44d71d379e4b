/*
 * Holds subscription tier and price as strings for analytics, passing false to the
 * AnalyticsBaseModel constructor.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsSubscriptionModel(
        @SerializedName("subscription_tier") var subscriptionTier: String? = null,
        @SerializedName("price") var price: String? = null
) : AnalyticsBaseModel(false)

/*
 * Holds onboarding analytics fields, serialized under the SerializedName keys.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Both fields are mutable and default to null.
 */
data class AnalyticsOnBoardingModel(
    @SerializedName("onboarding_title") var onboardingTitle: String? = null,
    @SerializedName("step_number")      var stepNumber: Int? = null
): AnalyticsBaseModel(false)

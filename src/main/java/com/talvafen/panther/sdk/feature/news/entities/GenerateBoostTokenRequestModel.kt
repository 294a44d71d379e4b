package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * Request body for a boost token of an article contest.
 */
data class GenerateBoostTokenRequestModel(
    @SerializedName("is_donation") val isDonation: Boolean
)

package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * The token to send with a boosted contest entry.
 */
data class BoostTokenResponseModel(
    @SerializedName("boost_token") val boostToken: String? = null
)

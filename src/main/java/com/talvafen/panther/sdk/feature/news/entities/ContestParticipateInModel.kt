package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * Request body for taking part in an article contest; boostToken is sent only for a boosted
 * entry.
 */
data class ContestParticipateInModel(
    @SerializedName("is_paid_popup") val isPaidPopup: Boolean,
    @SerializedName("boost_token") val boostToken: String? = null
)

package com.talvafen.panther.sdk.feature.livestream.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a live stream's play history; next and previous are page URLs, null at the ends.
 */
data class LivestreamHistoryResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<LivestreamHistoryItem> = emptyList()
)

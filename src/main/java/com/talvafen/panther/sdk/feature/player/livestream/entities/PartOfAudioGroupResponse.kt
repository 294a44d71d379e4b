package com.talvafen.panther.sdk.feature.player.livestream.entities

import com.google.gson.annotations.SerializedName

/**
 * One page of the streams of an audio group; next and previous are page URLs, null at the ends.
 */
data class PartOfAudioGroupResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<Results> = emptyList()
)

package com.talvafen.panther.sdk.feature.livestream.model

import com.google.gson.annotations.SerializedName

/**
 * One track the live stream played. streamedTime is when it was on air; isActive is set by the
 * app for the track playing now.
 */
data class LivestreamHistoryItem(
    @SerializedName("current_title") val currentTitle: String? = null,
    @SerializedName("current_artist_name") val currentArtistName: String? = null,
    @SerializedName("cover_image_url") val coverImageUrl: String? = null,
    @SerializedName("streamed_time") val streamedTime: String = "",
    @Transient var isActive: Boolean = false
)

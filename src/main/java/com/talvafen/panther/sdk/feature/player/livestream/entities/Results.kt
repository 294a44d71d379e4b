package com.talvafen.panther.sdk.feature.player.livestream.entities

import com.google.gson.annotations.SerializedName

/**
 * One live stream of an audio group, as listed in the audio group sheet.
 */
data class Results(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_display") val nameDisplay: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("cover_image_url") val coverImageUrl: String? = null,
    @SerializedName("live_channel_url") val liveChannelUrl: String? = null
)

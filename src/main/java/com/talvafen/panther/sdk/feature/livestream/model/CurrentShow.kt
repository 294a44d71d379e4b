package com.talvafen.panther.sdk.feature.livestream.model

import com.google.gson.annotations.SerializedName

/**
 * The show on air now on a live stream channel.
 */
data class CurrentShow(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null
)

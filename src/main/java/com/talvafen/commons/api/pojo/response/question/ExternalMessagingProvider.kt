/*
 * Gson model for one external messaging option, with its display label, id, link and raw channel
 * type string.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class ExternalMessagingProvider(
    @SerializedName("button_display_text")
    val buttonDisplayText: String,
    @SerializedName("channel_type")
    private val channelTypeString: String,
    val id: Int,
    @SerializedName("link")
    val link: String
) {
    /**
     * Matches the raw channel_type string against each ChannelType value and falls back to UNKNOWN
     * if none matches; it is recomputed on every read.
     */
    val channelType: ChannelType
        get() = ChannelType.values().firstOrNull { it.value == channelTypeString } ?: ChannelType.UNKNOWN
}

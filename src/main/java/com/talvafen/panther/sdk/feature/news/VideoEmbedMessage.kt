/*
 * Gson target for each message a video embed script sends. Every field is nullable because any key
 * may be absent from the JSON.
 */
package com.talvafen.panther.sdk.feature.news

import com.google.gson.annotations.SerializedName

/**
 * Message received from JavaScript video embeds.
 */
data class VideoEmbedMessage(
    @SerializedName("type")
    val type: String?,

    @SerializedName("action")
    val action: String?,

    @SerializedName("payload")
    val payload: VideoEmbedPayload?,
) {
    /**
     * Exact strings that VideoEmbedJsInterface compares type and action against.
     */
    companion object {
        const val TYPE_VIDEO_EMBED_CONTROL = "VIDEO_EMBED_CONTROL"
        const val ACTION_VIDEO_PLAY = "VIDEO_PLAY"
        const val ACTION_VIDEO_PAUSE = "VIDEO_PAUSE"
    }
}

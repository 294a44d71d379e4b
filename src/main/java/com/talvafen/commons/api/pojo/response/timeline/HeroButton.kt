/*
 * Describes one timeline button as Gson maps it from JSON. Each property is bound to its
 * snake_case key by @SerializedName, and the companion holds fixed string values.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key or a JSON null leaves it null.
 * Serializable lets an instance go through Java object serialization.
 */
data class HeroButton(
    @SerializedName("label") val label: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("target_type") val targetType: String? = null,
    @SerializedName("target_id") val targetId: Int? = null,
    @SerializedName("url") val url: String? = null,
) : Serializable {
    /**
     * These are plain string constants: nothing in this class checks action or targetType against
     * them, so any other value passes through unchanged.
     */
    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_OPEN_ARTICLE = "open_article"
        const val ACTION_OPEN_LINK = "open_link"
        const val ACTION_OPEN_URL = "open_url"
        const val TARGET_TYPE_ARTICLE = "article"
        const val TARGET_TYPE_PLAYLIST = "playlist"
        const val TARGET_TYPE_URL = "url"
    }
}

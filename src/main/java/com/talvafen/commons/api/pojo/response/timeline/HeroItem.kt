/*
 * Holds one hero entry as Gson builds it from JSON: identity, target, display text, several image
 * URLs with orientation and scaling hints, and a background colour string. It also carries a
 * nested list of HeroButton objects, each mapped the same way through @SerializedName keys.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so absent keys stay null. A missing buttons key gives null, while an
 * empty JSON array gives an empty list, so callers must handle both.
 */
data class HeroItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("target_id") val targetId: Int? = null,
    @SerializedName("target_url") val targetUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("buttons") val buttons: List<HeroButton>? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("lead_text") val leadText: String? = null,
    @SerializedName("image_landscape_url") val imageLandscapeUrl: String? = null,
    @SerializedName("image_square_url") val imageSquareUrl: String? = null,
    @SerializedName("image_orientation") val imageOrientation: String? = null,
    @SerializedName("scaling_anchor") val scalingAnchor: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
) : Serializable {
    /**
     * None of these values is enforced here; type and imageOrientation keep whatever string the
     * JSON sent.
     */
    companion object {
        const val TYPE_PLAYLIST = "playlist"
        const val TYPE_ARTICLE = "article"
        const val TYPE_MANUAL = "manual"
        const val ORIENTATION_LANDSCAPE = "landscape"
        const val ORIENTATION_SQUARE = "square"
    }
}

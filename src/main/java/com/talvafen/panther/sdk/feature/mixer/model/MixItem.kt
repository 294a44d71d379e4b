package com.talvafen.panther.sdk.feature.mixer.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One of the user's mixes and the playlists it blends (at most AllMixItem.MAX_NUMBER_OF_MIXES).
 */
@Parcelize
data class MixItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("cover_image_url") val coverImage: String = "",
    @SerializedName("items") val items: List<PlaylistMixItem> = emptyList()
) : Parcelable {
    /** Whether the playlist (album) with this id is already part of the mix. */
    fun containsItem(playlistId: Int): Boolean = items.any { it.id == playlistId }
}

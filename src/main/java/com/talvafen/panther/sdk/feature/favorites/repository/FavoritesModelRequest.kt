package com.talvafen.panther.sdk.feature.favorites.repository

import com.google.gson.annotations.SerializedName

/**
 * Request body adding one track of a playlist to the user's favorites.
 */
data class FavoritesModelRequest(
    @SerializedName("track_id") val trackId: Int?,
    @SerializedName("playlist_id") val playlistId: Int?
)

package com.talvafen.panther.sdk.feature.favorites.repository

import com.google.gson.annotations.SerializedName

/**
 * One favorite track or podcast episode, with the playlist it belongs to. duration is in seconds.
 */
data class PlayItemModelResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("artist") val artist: String? = null,
    @SerializedName("cover_image_url") val coverImageUrl: String? = null,
    @SerializedName("description_md") val descriptionMd: String? = null,
    @SerializedName("hls_manifest_url") val hlsManifestUrl: String? = null,
    @SerializedName("file_export_url") val fileExportUrl: String? = null,
    @SerializedName("duration") val duration: Double? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("playlist_id") val playlistId: Int? = null,
    @SerializedName("playlist_name") val playlistName: String? = null,
    @SerializedName("playlist_type") val playlistType: String? = null
)

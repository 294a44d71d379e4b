/*
 * Describes a track's title, artist, album and cover for a cast message, with mutable properties.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields default to empty strings, but an explicit JSON null can still set one to null through
 * Gson.
 */
data class CastMessageItem(
    @SerializedName("title") var title: String = "",
    @SerializedName("artist") var artist: String = "",
    @SerializedName("album") var album: String = "",
    @SerializedName("cover") var cover: String = ""
) : Serializable

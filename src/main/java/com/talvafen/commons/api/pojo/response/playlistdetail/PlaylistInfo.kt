/*
 * Pairs a playlist id with its cover URL; missing JSON keys leave id 0 and coverUrl null.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaylistInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("cover_image_url") val coverUrl: String
) : Serializable

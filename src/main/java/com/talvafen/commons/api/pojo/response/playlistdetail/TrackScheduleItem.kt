/*
 * Places one track in a playlist schedule with its start offset, track id, volume adjustment and
 * owning playlist.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills playlistInfo from a nested JSON object, and reads adjustedVolumeDb from the
 * voluming_adjusted key.
 */
data class TrackScheduleItem(
        @SerializedName("start_time_offset") val start_time_offset:Int?=null,
        @SerializedName("id") val id:Int?=null,
        @SerializedName("track") val track:Int?=null,
        @SerializedName("voluming_adjusted") val adjustedVolumeDb:Double?=null,
        @SerializedName("playlist") val playlistInfo: PlaylistInfo? = null) : Serializable

/*
 * Response model for a live stream in a timeline, read from JSON by Gson. Each constructor
 * property is filled from the key named in its SerializedName annotation. The class is
 * Serializable, so instances can go through Java serialization.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only superhighlight_image_url, live_video_url and the three audio group properties have
 * defaults. Those three audio group properties are var, so they can be reassigned after
 * construction.
 */
class LiveStream (
    @SerializedName("id")
    val id: Int,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("name_display")
    val name_display: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("description_md")
    val descriptionMd: String,

    @SerializedName("cover_image_url")
    val cover_image_url: String,

    @SerializedName("og_image_url")
    val og_image_url: String,

    @SerializedName("superhighlight_image_url")
    val superhighlight_image_url: String? = null,

    @SerializedName("live_channel_url")
    val live_channel_url: String,

    @SerializedName("live_video_url")
    val live_video_url: String? = null,

    @SerializedName("part_of_audio_group")
    var partOfAudioGroup: Boolean? = null,

    @SerializedName("audio_group_ids")
    var audioGroupIds: ArrayList<Int> = arrayListOf(),

    @SerializedName("audio_group_playlist_ids")
    var audioGroupPlaylistIds: List<Int>? = arrayListOf()

): Serializable

/*
 * Holds one timeline playlist as parsed from JSON, together with two client-side flags. The
 * constructor fields carry the server data, while new and outdated live in the class body. They
 * can be read and written directly or through isNew and isOutdated, which have no storage of their
 * own and only forward to them. PlayList is not a data class, so equality and hashing stay
 * identity-based.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A playlist of the timeline (playlist, podcast, DJ mix or livestream, told apart by mode).
 * Gson fills the fields by reflection, so absent keys can leave non-null fields null. new and
 * outdated are set on the client when a saved timeline is compared with a fresh one.
 */
class PlayList(
    @SerializedName("id")
    val id: Int,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("name_display")
    val name_display: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("subtitle2")
    val subtitle2: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("description_md")
    val description_md: String? = null,

    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("cover_image_url")
    val cover_image_url: String? = null,

    @SerializedName("og_image_url")
    val og_image_url: String = "",

    @SerializedName("superhighlight_image_url")
    val superhighlight_image_url: String? = null,

    @SerializedName("playlist_url")
    val playlist_url: String = "",

    @SerializedName("live_channel_url")
    val live_channel_url: String? = null,

    @SerializedName("live_video_url")
    val live_video_url: String? = null,

    @SerializedName("total_playtime")
    val total_playtime: Int = -1,

    @SerializedName("revision")
    val revision: String? = null,

    @SerializedName("promoted_logo")
    val promoted_logo: String? = null,

    @SerializedName("promoted_link")
    val promoted_link: String? = null,

    @SerializedName("promoted_title")
    val promotedTitle: String? = null,

    @SerializedName("access_level")
    val accessLevel: String? = null,

    @SerializedName("is_sponsored")
    val isSponsored: Boolean = false,

    @SerializedName("pre_roll_enabled")
    val preRollEnabled: Boolean = false,

    @SerializedName("mixing_enabled")
    val mixingEnabled: Boolean = false,

    @SerializedName("part_of_audio_group")
    var partOfAudioGroup: Boolean? = null,

    @SerializedName("audio_group_ids")
    var audioGroupIds: ArrayList<Int> = arrayListOf(),

    @SerializedName("audio_group_playlist_ids")
    var audioGroupPlaylistIds: List<Int>? = arrayListOf()

) : Serializable {

    // Starts false for every instance; only client code changes it, directly or through isNew.
    var new: Boolean = false

    // Starts false like new; isOutdated reads and writes this same field.
    var outdated: Boolean = false

    // Kotlin would name this setter setNew, the same JVM name as the setter of new, so JvmName
    // moves it to setIsNew; the getter stays isNew().
    @set:JvmName("setIsNew")
    var isNew: Boolean
        get() = new
        set(value) {
            // Writes straight through to new, so reading new right after setting isNew gives the
            // same value.
            new = value
        }

    // Same clash as isNew: the default setter name setOutdated is already taken by the setter of
    // outdated.
    @set:JvmName("setIsOutdated")
    var isOutdated: Boolean
        get() = outdated
        set(value) {
            // Writes straight through to outdated, so the two names can never disagree.
            outdated = value
        }
}

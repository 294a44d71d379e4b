/*
 * Describes one playlist detail as Gson reads it from JSON and as Room stores it, with nested
 * track, article and schedule lists. Constructor parameters and body properties both become
 * columns unless marked Ignore. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. Body initializers therefore run when Gson builds an
 * instance, and missing keys keep values such as false and -1.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.api.pojo.response.timeline.Highlight
import com.talvafen.commons.api.pojo.response.timeline.PDF
import com.talvafen.commons.api.pojo.response.timeline.Person
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Playlist detail ({playlistGroup}/playlist/{id}): the playlist, its tracks and their schedule in
 * the loop. Cached by id in the DetailResponse table of PantherDb; lists are stored as JSON
 * through the converters.
 */
@Entity(tableName = "DetailResponse")
class DetailResponse(
    @SerializedName("file_url") val file_url: String? = null,
    @SerializedName("cover_image_url") val cover_image_url: String? = null,
    @SerializedName("og_image_url") val og_image_url: String? = null,
    @SerializedName("superhighlight_image_url") val superhighlight_image_url: String? = null,
    @SerializedName("name_offline_display") val name_offline_display: String? = null,
    @SerializedName("dash_manifest_uri") val dash_manifest_uri: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("name_display_html") val nameDisplayHtml: String? = null,
    @SerializedName("track_list") val track_list: List<TrackListItem>? = null,
    @SerializedName("offline_playlist_url") val offline_playlist_url: String? = null,
    @SerializedName("hls_manifest_uri") val hls_manifest_uri: String? = null,
    @SerializedName("cover_image_preview_url") val cover_image_preview_url: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_display") val name_display: String? = null,
    @SerializedName("playlist_url") val playlist_url: String? = null,
    @SerializedName("revision") val revision: String? = null,
    /**
     * Local flag, not sent by the server: SongDao.refreshAllData sets it on every cached row
     * whose value is false, so those rows are fetched again.
     */
    var refreshData: Boolean? = false,
    @SerializedName("available_replay_time") val available_replay_time: Int? = null,
    @PrimaryKey @SerializedName("id") val id: Int? = null,
    @SerializedName("article_list") val article_list: List<ArticleListItem>? = null,
    /**
     * Length of one pass of the playlist loop with crossfades applied.
     */
    @SerializedName("total_playtime_crossfade") val total_playtime_crossfade: Int? = null,
    @SerializedName("track_schedule") val track_schedule: List<TrackScheduleItem>? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("promoted_logo") val promoted_logo: String? = null,
    @SerializedName("promoted_link") val promoted_link: String? = null,
    @SerializedName("curator_name") val curator_name: String? = null,
    @SerializedName("curator_thumb") val curator_thumb: String? = null,
    @SerializedName("curator_article_id") val curator_article_id: Int? = null,
    @SerializedName("part_of_audio_group") val partOfAudioGroup: Boolean? = null
) : Serializable {

    // This list and the ones below it are columns too, so each needs a registered type converter
    // just like the constructor lists. Java serialization of a detail works only if every nested
    // element type is Serializable.
    @SerializedName("articles")
    var articles: List<Article>? = null

    @SerializedName("pdfs")
    var pdfs: List<PDF>? = null

    // Non-null with an empty default, so a missing key still gives a list to iterate; an explicit
    // JSON null is still written into the field by Gson.
    @SerializedName("highlight_items")
    var highlight_items: List<Highlight> = ArrayList()

    @SerializedName("share_url")
    var share_url: String? = null

    @SerializedName("persons")
    var persons: List<Person>? = null

    @SerializedName("sections")
    var sections: List<Section>? = null

    // Primitive Boolean, so a missing key leaves false rather than null.
    @SerializedName("pre_roll_enabled")
    var preRollEnabled: Boolean = false

    @SerializedName("access_level")
    var accessLevel: String? = null

    @SerializedName("live_video_url")
    var live_video_url: String? = null

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    /**
     * The fields marked Ignore are not columns, so a cached detail reads them back as defaults.
     */
    @Ignore
    @SerializedName("subtitle2")
    var subtitle2: String? = null

    @SerializedName("description_md")
    var descriptionMd: String? = null

    @SerializedName("live_channel_url")
    var live_channel_url: String? = null

    @SerializedName("promoted_title")
    var promotedTitle: String? = null

    /**
     * -1 means the playtime is unknown, as in Album.
     */
    @SerializedName("total_playtime")
    var total_playtime: Int = -1

    @SerializedName("outdated")
    var outdated: Boolean = false

    // new is not a Kotlin keyword, so it can name a property, and Java reaches it through getNew
    // and setNew. Like subtitle2 it is not cached, so a cached detail always reads false.
    @Ignore
    @SerializedName("new")
    var new: Boolean = false

    @SerializedName("mode")
    var mode: String? = null

    @SerializedName("mixing_enabled")
    var mixingEnabled: Boolean = false

    // Ignored like subtitle2, so a detail read from the cache has null group ids even when
    // partOfAudioGroup, which is a column, is true.
    @Ignore
    @SerializedName("audio_group_ids")
    var audioGroupIds: List<Int>? = null

    @Ignore
    @SerializedName("audio_group_playlist_ids")
    var audioGroupPlaylistIds: List<Int>? = null
}

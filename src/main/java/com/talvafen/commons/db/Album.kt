/*
 * Album is a Room entity in the album table that holds playlists, podcasts, mixes, search hits and
 * live streams in one flat shape. Companion factories build it from API response objects or from
 * bare search and mix values, and put empty strings into non-null string fields where the source
 * is null. The copy constructor duplicates an existing instance field by field. Derived getters
 * then read mode and livechannel_url to decide how the item behaves. The two @Ignore id lists live
 * only in memory and are not written to the table.
 */
package com.talvafen.commons.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.api.pojo.response.timeline.LiveStream
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.types.HighlightItemTypes
import java.io.Serializable

@Entity(tableName = "album")
class Album : Serializable {

    /**
     * Nullable, unlike og_image_url. Each converter fills it with a value, falling back to an
     * empty string or to the cover it is given.
     */
    var cover_image_url: String? = ""

    var og_image_url: String = ""

    var name: String = ""

    var name_display: String = ""

    var subtitle: String? = ""

    var subtitle2: String = ""

    var color_code: String = ""

    var playlist_url: String = ""

    var livechannel_url: String = ""

    var description: String = ""

    var descriptionMd: String = ""

    /**
     * Room does not generate this key, so the caller supplies it. -1 marks an album no converter
     * has filled, and two such albums would share the same key in the table.
     */
    @PrimaryKey(autoGenerate = false)
    var id: Int = -1

    /**
     * Stays -1 unless it is taken from a playlist or detail response; the search, mix and
     * live-stream factories leave it at -1.
     */
    var total_playtime = -1

    var podcastItems: List<TrackListItem> = ArrayList()

    /**
     * Stays -1 here; no shown factory assigns it, and only the copy constructor carries it over.
     */
    var podcastIndex = -1

    var typeString: String = ""

    @Ignore
    var audioGroupIds : List<Int>? = arrayListOf<Int>()

    @Ignore
    var audioGroupPlaylistIds: List<Int>? = arrayListOf<Int>()

    constructor()

    /**
     * Copies every field from other. The lists go into new ArrayList instances, so the copy's
     * lists are separate objects, but the TrackListItem elements themselves are shared. Null id
     * lists become empty lists: other.audioGroupIds == null gives an empty list in the copy.
     */
    constructor(other: Album) {
        cover_image_url = other.cover_image_url
        og_image_url = other.og_image_url
        name = other.name
        name_display = other.name_display
        subtitle = other.subtitle
        subtitle2 = other.subtitle2
        mode = other.mode
        promoted_logo = other.promoted_logo
        promoted_link = other.promoted_link
        promotedTitle = other.promotedTitle
        color_code = other.color_code
        playlist_url = other.playlist_url
        livechannel_url = other.livechannel_url
        live_video_url = other.live_video_url
        description = other.description
        descriptionMd = other.descriptionMd
        id = other.id
        total_playtime = other.total_playtime
        new = other.new
        outdated = other.outdated
        revision = other.revision
        podcastItems = ArrayList(other.podcastItems)
        podcastIndex = other.podcastIndex
        last_date_added = other.last_date_added
        typeString = other.typeString
        preRollEnabled = other.preRollEnabled
        partOfAudioGroup = other.partOfAudioGroup
        audioGroupIds = ArrayList(other.audioGroupIds?: arrayListOf())
        audioGroupPlaylistIds = ArrayList(other.audioGroupPlaylistIds?: arrayListOf())
        mixingEnabled = other.mixingEnabled
        isSponsored = other.isSponsored
    }

    /**
     * The factories turn a missing live channel into an empty string, so those albums read false
     * here.
     */
    val isLivestream: Boolean get() = livechannel_url.isNotEmpty()

    var mode: String? = null

    var promoted_logo: String? = null

    var promoted_link: String? = null

    var promotedTitle: String? = null

    var live_video_url: String? = null

    var new: Boolean = false

    var outdated: Boolean = false

    var revision: String? = null

    /**
     * No shown factory sets this, so it stays 0 unless the copy constructor carries over another
     * value.
     */
    var last_date_added: Long = 0

    var preRollEnabled = false

    var partOfAudioGroup: Boolean? = null

    var mixingEnabled = false

    var isSponsored: Boolean = false

    companion object {
        /**
         * item.id must be non-null, otherwise !! throws NullPointerException. Unlike
         * convertFromPlaylist, this leaves isSponsored at false.
         */
        fun convertFromDetailResponse(item: DetailResponse): Album {
            val album = Album()

            // Prefers the superhighlight image, then the plain cover, then an empty string. For
            // example, a null superhighlight with cover "c.jpg" gives "c.jpg".
            album.cover_image_url = item.superhighlight_image_url ?: item.cover_image_url
                ?: ""
            album.og_image_url = item.og_image_url ?: ""
            album.description = item.description ?: ""
            album.descriptionMd = item.descriptionMd ?: ""
            album.id = item.id!!
            album.name = item.name ?: ""
            album.mode = item.mode
            // promoted_logo becomes an empty string when absent, while promoted_link and
            // promotedTitle stay null.
            album.promoted_logo = item.promoted_logo ?: ""
            album.promoted_link = item.promoted_link
            album.promotedTitle = item.promotedTitle
            album.livechannel_url = item.live_channel_url ?: ""
            album.name_display = item.name_display ?: ""
            album.subtitle = item.subtitle
            album.subtitle2 = item.subtitle2 ?: ""
            album.playlist_url = item.playlist_url ?: ""
            album.total_playtime = item.total_playtime
            album.outdated = item.outdated
            album.new = item.new
            album.revision = item.revision
            album.preRollEnabled = item.preRollEnabled
            album.live_video_url = item.live_video_url
            album.partOfAudioGroup = item.partOfAudioGroup
            // The response's lists are assigned by reference, not copied as the copy constructor
            // does, and may be null.
            album.audioGroupIds = item.audioGroupIds
            album.audioGroupPlaylistIds = item.audioGroupPlaylistIds
            album.mixingEnabled = item.mixingEnabled
            return album
        }

        /**
         * Builds a lightweight Album from search result fields. Name and cover each fill two
         * fields, and the caller's type string becomes mode, so isPlayable depends on that string.
         */
        fun convertFromSearchItem(
            id: Int,
            searchName: String,
            searchSubtitle: String,
            cover: String,
            type: String
        ): Album {
            val album = Album()

            album.id = id
            album.name = searchName
            album.name_display = searchName
            album.cover_image_url = cover
            album.og_image_url = cover
            album.subtitle = searchSubtitle
            album.mode = type

            return album
        }

        /**
         * Works like the search factory but with mode fixed to "mix"; subtitle and description
         * keep their defaults.
         */
        fun convertFromMix(id: Int, mixName: String, mixCover: String): Album {
            val album = Album()

            album.id = id
            album.name = mixName
            album.name_display = mixName
            album.cover_image_url = mixCover
            album.og_image_url = mixCover
            album.mode = "mix"

            return album
        }

        /**
         * Uses the same mapping as convertFromDetailResponse, except that id, name, og_image_url
         * and playlist_url are copied without null fallbacks and isSponsored is also set.
         */
        fun convertFromPlaylist(item: PlayList): Album {
            val album = Album()

            album.cover_image_url = item.superhighlight_image_url ?: item.cover_image_url
                ?: ""
            album.og_image_url = item.og_image_url
            album.description = item.description ?: ""
            album.descriptionMd = item.description_md ?: ""
            album.id = item.id
            album.name = item.name
            album.mode = item.mode
            album.promoted_logo = item.promoted_logo ?: ""
            album.promoted_link = item.promoted_link
            album.promotedTitle = item.promotedTitle
            album.livechannel_url = item.live_channel_url ?: ""
            album.name_display = item.name_display ?: ""
            album.subtitle = item.subtitle
            album.subtitle2 = item.subtitle2 ?: ""
            album.playlist_url = item.playlist_url
            album.total_playtime = item.total_playtime
            album.outdated = item.outdated
            album.new = item.new
            album.revision = item.revision
            album.preRollEnabled = item.preRollEnabled
            album.live_video_url = item.live_video_url
            album.partOfAudioGroup = item.partOfAudioGroup
            album.audioGroupIds = item.audioGroupIds
            album.audioGroupPlaylistIds = item.audioGroupPlaylistIds
            album.mixingEnabled = item.mixingEnabled
            album.isSponsored = item.isSponsored
            return album
        }

        /**
         * Maps a live stream with no empty-string fallbacks except for the cover. mode is left
         * null and total_playtime stays -1.
         */
        fun convertFromLiveStream(item: LiveStream): Album {
            val album = Album()

            album.cover_image_url = item.superhighlight_image_url ?: item.cover_image_url
                ?: ""
            album.og_image_url = item.og_image_url
            album.description = item.description
            album.descriptionMd = item.descriptionMd
            album.id = item.id
            album.name = item.name
            album.name_display = item.name_display
            album.subtitle = item.subtitle
            album.livechannel_url = item.live_channel_url
            album.live_video_url = item.live_video_url
            album.partOfAudioGroup = item.partOfAudioGroup
            album.audioGroupIds = item.audioGroupIds
            album.audioGroupPlaylistIds = item.audioGroupPlaylistIds
            return album
        }
    }

    /**
     * Compares mode by string equality with the type of PLAYLIST, PODCAST, DJMIX and LIVESTREAM;
     * any other mode string reads false.
     */
    val isPlayable: Boolean
        get() = mode == HighlightItemTypes.PLAYLIST.type
                || mode == HighlightItemTypes.PODCAST.type
                || mode == HighlightItemTypes.DJMIX.type
                || mode == HighlightItemTypes.LIVESTREAM.type
}

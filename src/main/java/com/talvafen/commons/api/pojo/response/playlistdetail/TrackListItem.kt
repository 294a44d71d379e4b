/*
 * Models one playable item for lists, favourites storage and the player. The primary constructor
 * holds the server fields, and as a data class only those fields take part in equals, hashCode and
 * copy. Two items with the same content therefore compare equal even if only one is playing.
 * Mutable body fields hold album links and playback flags that callers set after creation, and
 * those without Ignore are favorites columns as well. The Ignore secondary constructor builds an
 * item from favourites data, and Room skips it in favour of the primary one.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.talvafen.commons.api.pojo.response.timeline.Person
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.Album
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One track or episode of a playlist detail, and a row of the favorites table in FavoritesDb.
 * The constructor holds what the server sends, so copy() keeps it and resets the playback state
 * kept in the body. Times are in milliseconds.
 */
@Entity(tableName = "favorites")
data class TrackListItem(
    @SerializedName("needs_fadeout") val needsFadeout: Boolean = false,
    @SerializedName("jingle") val jingle: Boolean = false,
    @SerializedName("is_explicit") val isExplicit: Boolean = false,
    @SerializedName("cue_in_time") val cue_in_time: Long = 0,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("file_export_url") val file_export_url: String? = null,
    @SerializedName("file_url") val file_url: String? = null,
    @SerializedName("hls_url") val hls_url: String? = null,
    @SerializedName("artist") val artist: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("total_playtime") val total_playtime: Int? = null,
    @SerializedName("release_date") val release_date: String? = null,
    @SerializedName("hls_manifest_url") val hls_manifest_url: String? = null,
    @SerializedName("album") val album: String? = null,
    @SerializedName("cover_image_url") val cover_image_url: String? = null,
    /**
     * Nullable key: a row inserted without an id gets the next rowid from SQLite.
     */
    @PrimaryKey @SerializedName("id") val id: Int? = null,
    @SerializedName("article") val article: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    /**
     * Position in the track where the next track starts.
     */
    @SerializedName("next_time") val next_time: Long = 0,
    @SerializedName("revision") val revision: String? = null,
    @SerializedName("persons") val persons: List<Person>? = null,
    @SerializedName("sections") val sections: List<Section>? = null
) : Serializable {

    /**
     * Builds a track from an entry of the user's favourites list; the playlist it belongs to
     * becomes the track's album, and podcastEpisodeNumber its favoriteItemSort.
     */
    @Ignore
    constructor(
        hlsManifestUrl: String?,
        streamUrl: String?,
        updated: String?,
        coverImageUrl: String?,
        id: Int?,
        title: String?,
        descriptionMd: String?,
        fileExportUrl: String?,
        fileUrl: String?,
        playlistId: Int,
        playlistName: String,
        playlistType: String,
        playlistItemType: String,
        audioFile: String,
        podcastEpisodeNumber: Int = 0,
        isFavorited: Boolean,
        artist: String?,
        duration: Long
    ) : this(
        duration = duration,
        file_export_url = fileExportUrl,
        file_url = fileUrl ?: audioFile.ifEmpty { null },
        hls_url = streamUrl,
        artist = artist,
        updated = updated,
        hls_manifest_url = hlsManifestUrl,
        album = playlistName,
        cover_image_url = coverImageUrl,
        id = id,
        title = title,
        description = descriptionMd
    ) {
        // file_url takes fileUrl first, otherwise audioFile unless it is empty. So a null fileUrl
        // with an empty audioFile leaves file_url null, and with no other source isValid is false.
        albumId = playlistId
        albumName = playlistName
        mode = playlistType
        trackType = playlistItemType
        // favoriteItemSort and isFavorited are Ignore fields, so a stored favourite keeps neither,
        // while the album links and mode are columns and survive.
        favoriteItemSort = podcastEpisodeNumber
        this.isFavorited = isFavorited
    }

    /**
     * Type of the playlist the track belongs to ("playlist", "podcast", "djmix"); the favourites
     * lists are split by it.
     */
    var trackType: String = ""

    // Playback flags like this one are stored as columns and travel through Java serialization,
    // yet copy() and equals ignore them.
    var isPlaying: Boolean = false

    /**
     * True for the track that is on air in the looping playlist schedule. A field, so that
     * setCurrentSong can exist beside it.
     */
    @JvmField
    var isCurrentSong: Boolean = false

    var isPaused: Boolean = false

    /**
     * Start offset of the track inside the playlist loop.
     */
    var scheduledTime: Int = 0

    var adjustedVolumeDb: Double = 0.0

    /**
     * How far into the track the live position was when the schedule was built.
     */
    var start_time_display: Long = 0

    /**
     * Saved playback position of a podcast episode.
     */
    var progress: Long = 0

    // Holds the playlist type given to the favourites constructor; createAlbumWithOneTrackItem
    // passes it on as the album's mode.
    var mode: String = ""

    // Stays 0 unless set, so an album built from an item without a playlist id gets id 0.
    var albumId: Int = 0

    var albumName: String = ""

    // Read from JSON like the constructor fields but kept out of equals and copy, so copy() resets
    // it to false.
    @SerializedName("offline_playback_allowed")
    var offline_playback_allowed: Boolean = false

    var last_date_added: Long = 0

    /**
     * A stored favourite counts as recent until the favourites list clears the flag with
     * FavoritesDao.updateRecent, so new items start as recent.
     */
    var recent: Boolean = true

    /**
     * Path of the downloaded file; "" when the track streams from file_url.
     */
    var local_m4a_file: String = ""

    var trackAssignmentId: Int = 0

    /**
     * Order of the track in the favourites podcast list; not stored.
     */
    @Ignore
    var favoriteItemSort: Int = 0

    @Ignore
    var isFavorited: Boolean = false

    /**
     * True when the track has something to play: a downloaded file, a file URL or an HLS stream.
     */
    val isValid: Boolean
        // Named hasPlayableSource on the JVM so the getter does not clash with the isValid()
        // function below, which has the same signature.
        @JvmName("hasPlayableSource")
        get() = local_m4a_file.isNotEmpty() || !file_url.isNullOrEmpty() ||
                !hls_manifest_url.isNullOrEmpty() || !hls_url.isNullOrEmpty()

    fun isValid(): Boolean = isValid

    fun setCurrentSong(isCurrentSong: Boolean) {
        this.isCurrentSong = isCurrentSong
    }

    /**
     * Length of the track's slot in the playlist loop.
     */
    fun durationMinusCueInTime(): Long = duration - cue_in_time

    /**
     * Time until the next track starts, or the whole duration when the track has no next time.
     */
    fun nextTimeDuration(): Long = if (next_time > 0) next_time else duration

    /**
     * Kind of audio the player is playing.
     */
    enum class TrackType {
        SONG,
        PODCAST,
        LIVESTREAM
    }

    companion object {
        /**
         * Wraps a single track in an album of its own playlist, so it can be played or opened on
         * its own; the track is at index 0 of podcastItems.
         */
        fun createAlbumWithOneTrackItem(track: TrackListItem): Album {
            // og_image_url falls back to an empty string when the track has no cover, while
            // cover_image_url stays null.
            val album = Album()
            album.id = track.albumId
            album.name = track.albumName
            album.name_display = track.albumName
            album.mode = track.mode
            album.cover_image_url = track.cover_image_url
            album.og_image_url = track.cover_image_url ?: ""
            // The list holds this same track object, not a copy, so later changes to its flags
            // show through the album.
            album.podcastItems = arrayListOf(track)
            album.podcastIndex = 0
            return album
        }
    }
}

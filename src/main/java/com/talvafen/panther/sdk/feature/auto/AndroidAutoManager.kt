package com.talvafen.panther.sdk.feature.auto

import android.content.Context
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.feature.auto.interfaces.OnDetailPlaylistCallback
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService

/**
 * What the Android Auto browse tree is built from: the root sections of the car timeline, the
 * sections and albums of each browsed screen (stored under one tag), and the recently played
 * albums. Playback goes through the running player service.
 */
class AndroidAutoManager(val context: Context) {

    /** Sections of the root timeline. */
    var sections: List<Section> = ArrayList()

    /** Sections of each browsed screen, by tag. */
    val browseSections: MutableMap<String, List<Section>> = HashMap()

    /** Albums of each browsed screen, by the same tag as [browseSections]. */
    val browsePlaylists: MutableMap<String, List<Album>> = HashMap()

    /** Recently played albums, newest first. */
    var recentlyPlaylists: List<Album> = ArrayList()

    /** The player service while it runs, else null. */
    val pantherPlayerService: PantherPlayerService?
        get() = BALPlayerManager.instance.pantherPlayerService

    /**
     * The album of the requested playlist, its tracks played as episodes from the first one; null
     * when the detail has no tracks, so there is nothing to play.
     */
    fun toAlbum(detail: DetailResponse, playlistId: Int): Album? {
        val tracks = detail.track_list.orEmpty()
        if (tracks.isEmpty()) return null
        return Album.convertFromDetailResponse(detail).apply {
            id = playlistId
            podcastItems = tracks
            podcastIndex = 0
        }
    }

    /** Tells the car browser that the playlist detail has been handled. */
    fun notifyDetailPlaylist(callback: OnDetailPlaylistCallback) {
        callback.onPlaylistDetailSuccess()
    }

    /** Saves the car timeline in the timeline table. */
    fun storeTimeLine(timeLine: TimeLine) {
        PantherDb.getDatabase(context).timeLineDao.insert(timeLine)
    }

    /** Keeps the albums of a browsed screen under its tag. */
    fun storePlaylists(playlists: List<PlayList>, tag: String) {
        browsePlaylists[tag] = playlists.map { Album.convertFromPlaylist(it) }
    }
}

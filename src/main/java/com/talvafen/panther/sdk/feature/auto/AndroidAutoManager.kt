/*
 * Serves the Android Auto browse tree and car playback from in-memory album lists. loadChildren
 * answers the root at once, and answers a tab only after LoginRepository's car login step
 * succeeds; it loads the albums on a coroutine and sends them as playable items with "album:" ids.
 * playFromMediaId maps such an id back to an album found in those same lists. The default screen's
 * albums are fetched once and stored under one tag, and the tab filters reuse them.
 */
package com.talvafen.panther.sdk.feature.auto

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import androidx.media.MediaBrowserServiceCompat
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.auto.interfaces.OnLoginAsGuestCallback
import com.talvafen.panther.sdk.feature.auto.interfaces.OnPlaylistsCallback
import com.talvafen.panther.sdk.feature.home.model.Screen
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.playlist.PlayList as PlayListApi
import com.talvafen.panther.sdk.feature.auto.interfaces.OnDetailPlaylistCallback
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * What the Android Auto browse tree is built from: the root sections of the car timeline, the
 * sections and albums of each browsed screen (stored under one tag), and the recently played
 * albums. Playback goes through the running player service.
 *
 * The tree: the root lists the app's Android Auto tabs (BALPlayer.androidAutoTabs); a tab lists
 * the recently played albums, or the albums of its kind on the default screen. Both load after a
 * guest login when there is no session.
 */
class AndroidAutoManager(val context: Context) {

    /**
     * Created on first request and reused for every fetch here.
     */
    private val playList: PlayListApi by lazy { BALNetworkModule.getRetrofitInstance().create(PlayListApi::class.java) }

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
        // A missing track list counts as empty.
        val tracks = detail.track_list.orEmpty()
        if (tracks.isEmpty()) return null
        return Album.convertFromDetailResponse(detail).apply {
            // The id passed in replaces whatever the conversion set, so the album matches the
            // requested playlist; index 0 starts at the first track.
            id = playlistId
            podcastItems = tracks
            podcastIndex = 0
        }
    }

    /** Tells the car browser that the playlist detail has been handled. */
    fun notifyDetailPlaylist(callback: OnDetailPlaylistCallback) {
        // Always reports success; there is no error path here.
        callback.onPlaylistDetailSuccess()
    }

    /** Saves the car timeline in the timeline table. */
    fun storeTimeLine(timeLine: TimeLine) {
        PantherDb.getDatabase(context).timeLineDao.insert(timeLine)
    }

    /** Children of the root (the tabs) or of a tab (its albums, each played by its media id). */
    fun loadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        if (parentId == PantherPlayerService.MEDIA_ROOT_ID) {
            // Each tab goes out with its name as media id, and that id comes back as parentId to
            // be matched against the BALAndroidAutoTabs names below.
            result.sendResult(BALPlayer.androidAutoTabs.map { item(it.name, it.tab, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE) }.toMutableList())
            return
        }
        // An unknown parent gets an empty list at once.
        val tab = BALAndroidAutoTabs.values().firstOrNull { it.name == parentId } ?: return result.sendResult(mutableListOf())
        // Detaching lets the result be sent after this method returns; every path below sends it
        // exactly once.
        result.detach()
        LoginRepository.instance.loginUserForAndroidAutoIfNeeded(context, AndroidAutoManagerLoginAsGuestListener(object : OnLoginAsGuestCallback {
            override fun onLoginSuccess() {
                // Runs on the main thread; albumsOf moves its network and storage work to IO
                // itself.
                GlobalScope.launch(Dispatchers.Main) {
                    val albums = try {
                        albumsOf(tab)
                    } catch (e: Exception) {
                        // A failed load still sends an empty list, so the car browser is not left
                        // waiting.
                        Timber.e(e, "Android Auto: loading %s failed", tab)
                        emptyList()
                    }
                    result.sendResult(albums.map {
                        // Album 42 becomes media id "album:42"; the title falls back to name when
                        // name_display is empty.
                        item(ALBUM_ID_PREFIX + it.id, it.name_display.ifEmpty { it.name }, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
                    }.toMutableList())
                }
            }

            override fun onLoginError() = result.sendResult(mutableListOf())
        }))
    }

    /**
     * Plays an album of the tree: a live stream at once, a playlist or podcast with its tracks
     * from the first one. False when mediaId names no album of the tree.
     */
    fun playFromMediaId(mediaId: String): Boolean {
        // For "album:42" this gives 42. A bare "42" is left as is by removePrefix and rejected by
        // takeIf, and "album:x" fails toIntOrNull.
        val id = mediaId.removePrefix(ALBUM_ID_PREFIX).takeIf { it != mediaId }?.toIntOrNull() ?: return false
        // Searched in every browsed screen and in the recent list; the first album with the id
        // wins.
        val album = (browsePlaylists.values.flatten() + recentlyPlaylists).firstOrNull { it.id == id } ?: return false
        if (album.isLivestream) {
            pantherPlayerService?.onPlayLiveStream(album, null)
            return true
        }
        // True is returned before the fetch ends, so it means the album was found, not that
        // playback began.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = playList.getDetailListResponse("${BALEndPoints.playlistGroup}/playlist/$id") as Response<DetailResponse>
                // An unsuccessful answer or an empty body plays nothing and reports nothing.
                if (response.isSuccessful && response.body() != null) handlePlaylistDetailResponse(this@AndroidAutoManager, response, id, detailCallback)
            } catch (e: Exception) {
                Timber.e(e, "Android Auto: playlist %d failed", id)
            }
        }
        return true
    }

    /**
     * Both outcomes are ignored; it exists only to fill the callback parameter.
     */
    private val detailCallback = object : OnDetailPlaylistCallback {
        override fun onPlaylistDetailSuccess() {}
        override fun onPlaylistDetailError() {}
    }

    private suspend fun albumsOf(tab: BALAndroidAutoTabs): List<Album> {
        if (tab == BALAndroidAutoTabs.RECENTLY) {
            // Returns whatever recentlyPlaylists holds once launchRecentlyPlayed(false) has run on
            // IO.
            withContext(Dispatchers.IO) { launchRecentlyPlayed(false) }
            return recentlyPlaylists
        }
        // Fetched only while nothing is stored under the default tag, so once it is stored the
        // other tabs reuse it without a request.
        if (browsePlaylists[DEFAULT_SCREEN_TAG] == null) {
            val response = withContext(Dispatchers.IO) { playList.getMusicListResponse(BALEndPoints.playlistGroup) } as Response<TimeLine>
            // With no body nothing is stored, so the next browse fetches again.
            val timeLine = response.body() ?: return emptyList()
            withContext(Dispatchers.IO) {
                handlePlaylistsResponse(Screen(timeLine.id, timeLine.name), this@AndroidAutoManager, response, DEFAULT_SCREEN_TAG, object : OnPlaylistsCallback {
                    override fun onPlaylistsSuccess(tag: String?) {}
                })
            }
        }
        // Maps the tab to the album mode it lists; any other tab falls back to playlists.
        val mode = when (tab) {
            BALAndroidAutoTabs.LIVESTREAM -> HighlightItemTypes.LIVESTREAM.type
            BALAndroidAutoTabs.PODCASTS -> HighlightItemTypes.PODCAST.type
            BALAndroidAutoTabs.DJMIXES -> HighlightItemTypes.DJMIX.type
            else -> HighlightItemTypes.PLAYLIST.type
        }
        return browsePlaylists[DEFAULT_SCREEN_TAG].orEmpty().filter { it.mode == mode }
    }

    private fun item(mediaId: String, title: String, flags: Int) = MediaBrowserCompat.MediaItem(
        MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).build(), flags
    )

    /** Keeps the albums of a browsed screen under its tag. */
    fun storePlaylists(playlists: List<PlayList>, tag: String) {
        // Replaces any albums stored earlier under the same tag.
        browsePlaylists[tag] = playlists.map { Album.convertFromPlaylist(it) }
    }
}

/**
 * Marks album ids apart from the tab ids in the same tree.
 */
private const val ALBUM_ID_PREFIX = "album:"
private const val DEFAULT_SCREEN_TAG = "default"

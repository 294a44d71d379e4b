/*
 * Single entry point for opening the full-screen player and starting an album.
 * launchFullScreenPlayer decides whether the album starts now or after the fragment has loaded its
 * tracks. It then either hands the album to the fragment already on screen or adds a new one.
 * playAlbum starts the album in PantherPlayerService; when the service is not running, it parks
 * the album in the pending fields, starts the service and waits on EventBus for its creation event
 * before playing.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen

import androidx.fragment.app.FragmentActivity
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.BALPlayerApplication
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment.FullScreenPlayerFragment
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerEvent
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Opens the full-screen player (FullScreenPlayerFragment) for an album, added over the whole
 * player activity (BALPlayerApplication.balPlayerActivity) and popped with back, and starts the
 * album in the player service. A live stream and an album carrying its episodes start at once; a
 * playlist, a mix or a podcast without episodes starts once the full-screen player has loaded its
 * tracks. The mini player shows the album as well, so it stays reachable after the full-screen
 * player is closed.
 */
class BALFullScreenPlayerManager {

    companion object {
        /**
         * Renames the property's JVM getter, which would otherwise be getInstance and clash with
         * the function below.
         */
        @get:JvmName("instanceValue")
        val instance: BALFullScreenPlayerManager by lazy { BALFullScreenPlayerManager() }

        fun getInstance(): BALFullScreenPlayerManager = instance
    }

    /** Album (and its playlist tracks) waiting for the player service to be created. */
    private var pendingAlbum: Album? = null
    /**
     * Set only while waiting for the service and cleared when the creation event uses them; a
     * second playAlbum before then overwrites them, so only the latest album plays.
     */
    private var pendingTracks: List<TrackListItem> = emptyList()

    /**
     * With playNow the full-screen player opens and the album starts playing; a null album does
     * nothing. Without playNow the full-screen player opens only for the album loaded in the
     * service (the mini player's album), which goes on as it is. Nothing opens while no player
     * activity is there.
     */
    fun launchFullScreenPlayer(album: Album?, playNow: Boolean) {
        if (album == null) return
        val activity = BALPlayerApplication.balPlayerActivity as? FragmentActivity ?: return
        // For example, with playNow false and the service holding album 7, a request for album 9
        // does nothing, while a request for album 7 opens the player.
        if (!playNow && BALPlayerManager.instance.pantherPlayerService?.albumId != album.id) return
        // For a playlist with playNow true, playAtOnce is false: nothing starts here and the
        // fragment gets playWhenLoaded true. A live stream starts now and the fragment gets false,
        // so it is never started twice.
        val playAtOnce = playNow && canPlayAtOnce(album)
        if (playAtOnce) playAlbum(album)
        openFullScreenPlayer(activity, album, playWhenLoaded = playNow && !playAtOnce)
    }

    /** A live stream and an album carrying its episodes need no track list to start. */
    private fun canPlayAtOnce(album: Album): Boolean = album.isLivestream || album.podcastItems.isNotEmpty()

    /**
     * The full-screen player already shown takes the new album; otherwise a new one is added over
     * the activity's content.
     */
    private fun openFullScreenPlayer(activity: FragmentActivity, album: Album, playWhenLoaded: Boolean) {
        val shown = activity.supportFragmentManager
            .findFragmentByTag(FullScreenPlayerFragment::class.java.simpleName) as? FullScreenPlayerFragment
        // A fragment that is being removed is not reused, since it would disappear together with
        // the new album.
        if (shown != null && shown.isAdded && !shown.isRemoving) {
            shown.showAlbum(album, playWhenLoaded)
            return
        }
        BALNavigatorUtils.addFragment(
            activity,
            containerId = android.R.id.content,
            fragment = FullScreenPlayerFragment.newInstance(album, playWhenLoaded)
        )
    }

    /**
     * Starts album in the player service (the service is started first when it is not running)
     * and shows it in the mini player. tracks are a playlist's tracks in schedule order; a live
     * stream and an album carrying its episodes need none.
     */
    fun playAlbum(album: Album, tracks: List<TrackListItem> = emptyList()) {
        val service = BALPlayerManager.instance.pantherPlayerService
        if (service != null) {
            play(service, album, tracks)
            return
        }
        // Without an activity the service cannot be started, and the album is dropped without
        // being kept as pending.
        val activity = BALPlayerApplication.balPlayerActivity ?: return
        pendingAlbum = album
        pendingTracks = tracks
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        BALPlayerManager.instance.startPlayerService(activity)
    }

    private fun play(service: PantherPlayerService, album: Album, tracks: List<TrackListItem>) {
        when {
            album.isLivestream -> service.onPlayLiveStream(album, null)
            album.podcastItems.isNotEmpty() -> {
                // An index left over from an earlier list is reset; for example, index 5 with
                // three episodes becomes 0.
                if (album.podcastIndex !in album.podcastItems.indices) album.podcastIndex = 0
                service.playPodcast(album, true)
            }
            tracks.isNotEmpty() -> service.playPlaylist(album, tracks)
            else -> {
                Timber.w("Player - album ${album.id} has nothing to play")
                // Returns before the mini player is shown, so nothing appears for an album that
                // did not start.
                return
            }
        }
        BALMiniPlayerManager.instance.showMiniPlayer(album)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPantherPlayerEvent(event: PantherPlayerEvent) {
        // Other service events leave the subscription in place, so it keeps waiting for creation.
        if (!event.created) return
        // Unregisters before playing, so a later playAlbum that must start the service again can
        // register cleanly.
        EventBus.getDefault().unregister(this)
        val album = pendingAlbum ?: return
        val tracks = pendingTracks
        pendingAlbum = null
        pendingTracks = emptyList()
        BALPlayerManager.instance.pantherPlayerService?.let { play(it, album, tracks) }
    }
}

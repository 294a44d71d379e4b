package com.talvafen.panther.sdk.feature.player.fullscreen

import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.BALPlayerApplication
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerEvent
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Opens the player for an album. The full-screen player fragment is not in this tree, so the
 * album starts in the player service and shows in the mini player.
 */
class BALFullScreenPlayerManager {

    companion object {
        @get:JvmName("instanceValue")
        val instance: BALFullScreenPlayerManager by lazy { BALFullScreenPlayerManager() }

        fun getInstance(): BALFullScreenPlayerManager = instance
    }

    /** Album waiting for the player service to be created. */
    private var pendingAlbum: Album? = null

    /**
     * With playNow the album starts playing (the service is started first when it is not running);
     * a null album does nothing. Without playNow the album is only shown when it is the one
     * loaded in the service.
     */
    fun launchFullScreenPlayer(album: Album?, playNow: Boolean) {
        if (album == null) return
        val service = BALPlayerManager.instance.pantherPlayerService
        if (!playNow) {
            if (service?.albumId == album.id) BALMiniPlayerManager.instance.showMiniPlayer(album)
            return
        }
        if (service != null) {
            play(service, album)
            return
        }
        val activity = BALPlayerApplication.balPlayerActivity ?: return
        pendingAlbum = album
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        BALPlayerManager.instance.startPlayerService(activity)
    }

    /**
     * A live stream and an album carrying its episodes play at once. A playlist or mix needs its
     * track list, which the full-screen player loads, so it is not started here.
     */
    private fun play(service: PantherPlayerService, album: Album) {
        when {
            album.isLivestream -> service.onPlayLiveStream(album, null)
            album.podcastItems.isNotEmpty() -> {
                if (album.podcastIndex !in album.podcastItems.indices) album.podcastIndex = 0
                service.playPodcast(album, true)
            }
            else -> {
                Timber.w("Player - album ${album.id} has no tracks to play without the full-screen player")
                return
            }
        }
        BALMiniPlayerManager.instance.showMiniPlayer(album)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPantherPlayerEvent(event: PantherPlayerEvent) {
        if (!event.created) return
        EventBus.getDefault().unregister(this)
        val album = pendingAlbum ?: return
        pendingAlbum = null
        BALPlayerManager.instance.pantherPlayerService?.let { play(it, album) }
    }
}

/*
 * Forwards player events to a ProxyPlayerOutEventListener from one of two sources, chosen by
 * listenerType. As an AD_PLAYER listener it relays each AdPlayer.Listener callback directly. As a
 * MEDIA_PLAYER_STATE listener it ignores those callbacks and takes events through
 * processPlayerEvents instead, filtered by url. Each instance thus serves one source, and the
 * other path returns early.
 */
package com.obleno.core.player2

import com.ad.core.ProxyPlayerOutEventListener
import com.obleno.common.AdPlayer
import com.obleno.common.MediaPlayerState

/**
 * The order of urls matters, because a url's position becomes the index reported for its events;
 * playerId labels video size changes.
 */
internal class PlayerListenerAdapter(
    val outEventListener: ProxyPlayerOutEventListener,
    val listenerType: ListenerType,
    val urls: List<String>,
    val playerId: String = "None"
) : AdPlayer.Listener {
    override fun onLoading(progress: Int?) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onLoading(progress)
    }

    override fun onLoadingFinished(progress: Int?) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onLoadingFinished(progress)
    }

    override fun onBuffering() {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onBuffering()
    }

    override fun onBufferingFinished() {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onBufferingFinished()
    }

    override fun onTrackChanged(trackIdx: Int) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onTrackChanged(trackIdx)
    }

    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onMetadata(metadataList)
    }

    /**
     * The message string is wrapped in an Exception inside a GeneralError, and the id argument is
     * null because this callback carries none.
     */
    override fun onError(error: String) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onError(null, MediaPlayerState.PlayerError.GeneralError(Exception(error)))
    }

    override fun onEnded() {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onEnded()
    }

    override fun onPlay() {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onPlay()
    }

    override fun onPause() {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onPause()
    }

    override fun onResume() {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onResume()
    }

    override fun onSeekToTrackEnd(trackIdx: Int) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onSeekToTrackEnd(trackIdx)
    }

    /**
     * The player argument is ignored, and the size is reported under this adapter's playerId,
     * which defaults to "None".
     */
    override fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onVideoSizeChanged(playerId, width, height)
    }

    override fun onSkipAd(error: Error) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onSkipAd(error)
    }

    override fun onVolumeChanged(vol: Float) {
        if (listenerType != ListenerType.AD_PLAYER) {
            return
        }
        outEventListener.onVolumeChanged(vol)
    }

    /**
     * Maps a flow event to the matching listener call, but only for events whose id is one of this
     * adapter's urls.
     */
    fun processPlayerEvents(playerEvent: MediaPlayerState.PlayerEvent) {
        if (listenerType != ListenerType.MEDIA_PLAYER_STATE) {
            return
        }
        // The event id is matched against urls exactly, and with duplicates the first position
        // wins: urls ["a", "b", "a"] with id "a" give 0.
        val index: Int = urls.indexOfFirst { it == playerEvent.id }
        if (-1 == index) {
            // Events for other urls only log a message, and with an empty urls list every event is
            // dropped silently.
            if (urls.isNotEmpty()) {
                println("*** Message to another manager $playerEvent")
            }
        } else {
            // Loading and LoadingFinished pass the url index, not a progress value, so id "b" in
            // ["a", "b"] calls onLoading(1). SkipAd turns a non-null error into an Error built
            // from its string form and keeps null as null. Any other event type is only logged.
            when (playerEvent) {
                is MediaPlayerState.PlayerEvent.Loading -> outEventListener.onLoading(index)
                is MediaPlayerState.PlayerEvent.LoadingFinished -> outEventListener.onLoadingFinished(
                    index
                )
                is MediaPlayerState.PlayerEvent.Buffering -> outEventListener.onBuffering()
                is MediaPlayerState.PlayerEvent.BufferingFinished -> outEventListener.onBufferingFinished()
                is MediaPlayerState.PlayerEvent.StartPlaying -> outEventListener.onPlay()
                is MediaPlayerState.PlayerEvent.Pause -> outEventListener.onPause()
                is MediaPlayerState.PlayerEvent.Resume -> outEventListener.onResume()
                is MediaPlayerState.PlayerEvent.Failed ->
                    outEventListener.onError(playerEvent.id, playerEvent.error)
                is MediaPlayerState.PlayerEvent.Finished -> outEventListener.onEnded()
                is MediaPlayerState.PlayerEvent.SkipAd -> outEventListener.onSkipFromPlayer(
                    playerEvent.error?.let { Error(it.toString()) }
                )
                else -> println("Unknown status: $playerEvent")
            }
        }
    }
}

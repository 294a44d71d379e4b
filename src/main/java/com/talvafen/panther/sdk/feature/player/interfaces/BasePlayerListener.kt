/*
 * Callbacks a player UI implements to react to playback: start and pause for podcasts and live
 * streams, skipping, pausing and resuming, starting an album, and seek-bar progress.
 */
package com.talvafen.panther.sdk.feature.player.interfaces

import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackItem

interface BasePlayerListener {

    fun onStartPodcastPlayer()
    fun onPausePodcastPlayer()
    fun onStartLiveStreamPlayer()
    fun onPauseLiveStreamPlayer()
    fun onSkipForward()
    fun onSkipBackward()
    fun onPause()
    fun onResume()
    fun onPlayPodcast(album: Album)
    fun onPlayLiveStream(album: Album, entity: LiveStreamTrackItem? = null)
    fun onProgressChanged(progress: Int)
    fun onProgressChangedStarted()
}

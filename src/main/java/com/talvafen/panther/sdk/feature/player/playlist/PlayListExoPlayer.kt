/*
 * Plays one playlist track and reports its life to an AudioDecoder.Listener: onPlayerReady once
 * per prepare, onPlayerError on failure, and onPlayBackEnded once. The end is sent either when the
 * position reaches nextTime or when ExoPlayer ends. A Runnable on the main looper polls the
 * position every 100 ms, starting from prepare and from each ready state, until the end is sent.
 * nextTime is read on every poll, so setting it after prepare still takes effect.
 */
package com.talvafen.panther.sdk.feature.player.playlist

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.panther.sdk.audioengine.AudioDecoder
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Player of the playlist crossfade pair. It reports to the AudioDecoder.Listener like a cast
 * decoder does (with a null decoder): ready once per track, an error, and the end of the track,
 * which is the track's next time when it has one so the next track can start over its tail.
 */
class PlayListExoPlayer(context: Context) : BALExoPlayer(context) {

    /**
     * True once the end of the current track has been reported; prepare clears it.
     */
    var mPlaybackEndedSent: Boolean = false

    private var audioListener: AudioDecoder.Listener? = null
    private var nextTime: Long = 0
    private var readySent = false
    private val handler = Handler(Looper.getMainLooper())

    /** Checks every 100 ms whether the position reached the next time. */
    private val positionWatcher = object : Runnable {
        override fun run() {
            // Polling stops once the end has been sent, or when the player has gone idle.
            if (mPlaybackEndedSent || exoPlayer.playbackState == Player.STATE_IDLE) return
            // For example, with nextTime 180,000 the end is sent at position 180,050, and the next
            // track can start while this one plays its tail. With nextTime 0, only STATE_ENDED
            // ends the track.
            if (nextTime > 0 && exoPlayer.currentPosition >= nextTime) {
                sendPlaybackEnded()
            } else {
                handler.postDelayed(this, 100)
            }
        }
    }

    private val stateListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    // READY comes again after each buffering, so readySent keeps onPlayerReady to
                    // once per track.
                    if (!readySent) {
                        readySent = true
                        audioListener?.onPlayerReady(null)
                    }
                    if (!mPlaybackEndedSent) {
                        // The old callback is removed before posting, so repeated READY states
                        // leave a single poll loop.
                        handler.removeCallbacks(positionWatcher)
                        handler.post(positionWatcher)
                    }
                }
                // This also covers tracks shorter than nextTime; sendPlaybackEnded ignores a
                // second report.
                Player.STATE_ENDED -> sendPlaybackEnded()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            handler.removeCallbacks(positionWatcher)
            audioListener?.onPlayerError(null)
        }
    }

    init {
        exoPlayer.addListener(stateListener)
    }

    fun setupAudioListener(listener: AudioDecoder.Listener?) {
        audioListener = listener
    }

    /** Position, in milliseconds of the track, where the next track starts; 0 for none. */
    fun setupNextTime(nextTime: Long) {
        this.nextTime = nextTime
    }

    /**
     * Starts the track at startTime milliseconds. Nothing plays when the track has no source.
     */
    fun prepare(track: TrackListItem, startTime: Long) {
        handler.removeCallbacks(positionWatcher)
        // Both flags are reset so the new track gets its own ready and end reports.
        mPlaybackEndedSent = false
        readySent = false
        // When prepareMediaSource returns false, nothing is prepared and no poll starts.
        if (prepareMediaSource(track)) {
            // Seeking before prepare makes playback start at startTime.
            exoPlayer.seekTo(startTime)
            exoPlayer.prepare()
            playExoPlayer()
            handler.post(positionWatcher)
        }
    }

    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
    }

    private fun sendPlaybackEnded() {
        if (mPlaybackEndedSent) return
        mPlaybackEndedSent = true
        handler.removeCallbacks(positionWatcher)
        audioListener?.onPlayBackEnded(null)
    }
}

/*
 * Drives the shared AudioManager through one album's playlist and keeps the position in
 * currentIndex. start asks TrackTimeCalculator which track is live in the looping schedule and
 * joins it part-way through. The skip methods move the index with wraparound, and onPlayBackEnded
 * chains the following track with a crossfade sized from the finished track's next_time. Every
 * route ends in play, which updates the index, registers this manager for decoder callbacks,
 * starts the track and reports the new player to Listener. Until start or a skip runs,
 * currentIndex is -1 and there is no current track.
 */
package com.talvafen.panther.sdk.ui.playerView

import android.app.Application
import android.content.Context
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.utils.TrackTimeCalculator
import com.talvafen.panther.sdk.audioengine.AudioDecoder
import com.talvafen.panther.sdk.audioengine.AudioManager
import com.google.android.exoplayer2.Player
import kotlin.math.pow

/**
 * Plays a playlist through the AudioManager's crossfade pair. The playlist loops from the Unix
 * epoch, so playback joins the track that is on air now; then each track starts at the next time
 * of the one before, over its tail.
 */
class PlayerEventManager(
    private val context: Context,
    private val album: Album,
    tracks: List<TrackListItem>,
    private val listener: Listener
) : AudioDecoder.Listener {

    interface Listener {
        /** A track has started on player, which is now the one to show in the notification. */
        fun onTrackChanged(track: TrackListItem, player: Player)
        /**
         * Forwarded from the Player.Listener that play attaches to each player it starts.
         */
        fun onPlayingChanged(isPlaying: Boolean)
    }

    /**
     * Invalid items are dropped before any index is taken, so every index in this class refers to
     * the filtered list. The kept items are the caller's own objects, and each is stamped with the
     * album's id and name.
     */
    private val tracks: List<TrackListItem> = tracks.filter { it.isValid() }.onEach {
        it.albumId = album.id
        it.albumName = album.name
    }

    /**
     * Stays -1 until the first play, so currentTrack is null. From -1, changeNextTrack gives index
     * 0 and changePreviousTrack gives the last track.
     */
    var currentIndex: Int = -1
        private set

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            listener.onPlayingChanged(isPlaying)
        }
    }

    /**
     * Looks up the shared engine on every access and creates it from the application context when
     * none exists yet.
     */
    private val audioManager: AudioManager
        get() = AudioManager.instance() ?: run {
            AudioManager.create(context.applicationContext as Application)
            AudioManager.instance()
        }

    fun getAlbumId(): Int = album.id

    fun getAlbumName(): String = album.name

    fun currentTrack(): TrackListItem? = tracks.getOrNull(currentIndex)

    /** The track that follows the current one (the first after the last); null without tracks. */
    fun nextTrack(): TrackListItem? = if (tracks.isEmpty()) null else tracks[(currentIndex + 1) % tracks.size]

    /**
     * Starts the track on air now, at the position the loop has reached in it.
     */
    fun start() {
        if (tracks.isEmpty()) return
        // The loop length is the sum of each track's duration after cue-in, e.g. 180 and 240 give
        // 420. It is set before the live song is computed.
        TrackTimeCalculator.setPlaylistDuration(tracks.sumOf { it.durationMinusCueInTime() }.toInt())
        val scheduled = TrackTimeCalculator.updateLiveSong(tracks)
        // The position found in the returned schedule is used as an index into tracks, so both
        // lists must be in the same order. With no current song, -1 is raised to 0 and the first
        // track plays.
        val index = scheduled.indexOfFirst { it.isCurrentSong }.coerceAtLeast(0)
        val track = tracks[index]
        // Starts past the cue-in by the offset the loop has reached, e.g. cue_in_time 2000 and
        // start_time_display 45000 start at 47000, with a direct cut and no fade.
        play(index, track.cue_in_time + track.start_time_display, AudioManager.CrossFade.DirectCut, 0)
    }

    /** Skips to the next track at once, looping after the last one. */
    fun changeNextTrack() {
        if (tracks.isEmpty()) return
        // From -1 this gives 0, and from the last index, e.g. 4 of 5, it wraps to 0.
        val index = (currentIndex + 1) % tracks.size
        play(index, tracks[index].cue_in_time, AudioManager.CrossFade.DirectCut, 0)
    }

    /** Skips to the previous track at once, looping before the first one. */
    fun changePreviousTrack() {
        if (tracks.isEmpty()) return
        // Wraps to the last track from both 0 and -1, e.g. with 5 tracks index 0 goes to 4.
        val index = if (currentIndex > 0) currentIndex - 1 else tracks.size - 1
        play(index, tracks[index].cue_in_time, AudioManager.CrossFade.DirectCut, 0)
    }

    fun pause() {
        audioManager.pause()
    }

    fun resume() {
        audioManager.resume()
    }

    fun stop() {
        // Detaches what play attached, this manager as track listener and playerListener on the
        // current player, before the ExoPlayer is stopped.
        audioManager.setTrackListener(null)
        audioManager.currentPlayer?.removeListener(playerListener)
        audioManager.stopExoPlayer()
    }

    fun isPlaying(): Boolean = audioManager.isPlaying

    private fun play(index: Int, start: Long, fade: AudioManager.CrossFade, fadeTime: Long) {
        val track = tracks[index]
        // currentIndex changes before the engine is asked to play, so currentTrack and nextTrack
        // already reflect the new track when onTrackChanged is called.
        currentIndex = index
        audioManager.setTrackListener(this)
        // Volume comes from volumeOf as 10^(dB/20): -6 dB gives about 0.5, while a positive
        // adjustment such as +3 dB (about 1.41) is capped at 1.
        audioManager.play(context, playerListener, track, start, start, volumeOf(track), fade, fadeTime)
        // The listener hears of the change only if the engine exposes a current player afterwards.
        audioManager.currentPlayer?.let { listener.onTrackChanged(track, it.exoPlayer) }
    }

    /** Linear gain of the track's volume adjustment, at most 1. */
    private fun volumeOf(track: TrackListItem): Float =
        10.0.pow(track.adjustedVolumeDb / 20.0).toFloat().coerceIn(0f, 1f)

    /**
     * The next track starts over the current one's tail, which fades out when the track needs it.
     */
    override fun onPlayBackEnded(audioDecoder: AudioDecoder?) {
        val previous = currentTrack() ?: return
        val index = (currentIndex + 1) % tracks.size
        // The tail is the part of the previous track after its next_time, e.g. duration 200000 and
        // next_time 195000 give 5000. A negative result becomes 0.
        val tail = (previous.duration - previous.next_time).coerceAtLeast(0)
        val fade = if (previous.needsFadeout) AudioManager.CrossFade.NonLinear else AudioManager.CrossFade.Linear
        // A next_time of 0 gives a fade time of 0 whatever the tail. The new track always starts
        // at its cue-in.
        play(index, tracks[index].cue_in_time, fade, if (previous.next_time > 0) tail else 0)
    }

    /** A track that cannot be played is skipped. */
    override fun onPlayerError(audioDecoder: AudioDecoder?) {
        // With a single track, skipping would pick the same index again, so the error is left
        // alone.
        if (tracks.size > 1) changeNextTrack()
    }

    override fun onPlayerReady(audioDecoder: AudioDecoder?) {}

    override fun onPlayerSeekAction(offsetUs: Long) {}
}

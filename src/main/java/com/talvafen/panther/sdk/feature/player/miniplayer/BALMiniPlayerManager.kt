/*
 * Shows and drives a single mini-player bar inside the player activity's container, and reads all
 * playback state from the service held by BALPlayerManager. showMiniPlayer inflates the bar once
 * per container, stores the album, registers with EventBus and draws the bar; removeMiniPlayer
 * undoes all of that. Between the two calls, the EventBus handlers redraw the titles on track
 * changes, move the podcast progress bar, and remove the bar when the service stops or is
 * destroyed. Apart from the shown album, the only state is the binding and a weak reference to the
 * container.
 */
package com.talvafen.panther.sdk.feature.player.miniplayer

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.BALPlayerApplication
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ViewMiniPlayerBinding
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.SetSongEvent
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerEvent
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import com.talvafen.panther.sdk.ui.playerView.PodcastDurationEvent
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The mini player: a bar in the player activity's miniPlayerContainer that shows the album loaded
 * in PantherPlayerService and drives it (play/pause, skip forward). It follows the service through
 * its EventBus events and goes away when the service stops.
 */
class BALMiniPlayerManager {

    companion object {
        /**
         * Renamed on the JVM so the property getter does not clash with getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: BALMiniPlayerManager by lazy { BALMiniPlayerManager() }

        fun getInstance(): BALMiniPlayerManager = instance
    }

    private var album: Album? = null
    private var binding: ViewMiniPlayerBinding? = null
    /**
     * A weak reference, so a finished activity's views are not held by this process-wide object. A
     * cleared reference counts as a different container in showMiniPlayer.
     */
    private var container: WeakReference<FrameLayout>? = null

    /**
     * Read fresh on every access, so it turns null as soon as the service deregisters.
     */
    private val playerService: PantherPlayerService?
        get() = BALPlayerManager.instance.pantherPlayerService

    /** True while the bar is shown in the activity. */
    val isVisible: Boolean
        /**
         * Requires both the binding and a live container that is VISIBLE; a collected container
         * gives false.
         */
        @JvmName("isVisibleValue") get() = binding != null && container?.get()?.visibility == View.VISIBLE

    fun isVisible(): Boolean = isVisible

    /** True while the player service plays something. */
    val isPlaying: Boolean
        get() = playerService?.let { !it.isPaused } ?: false

    /**
     * Shows album in the mini player of the player activity, replacing what it showed. Nothing
     * happens while no player activity is there.
     */
    fun showMiniPlayer(album: Album) {
        // With no host activity the album is not stored either, so a later event cannot bring the
        // bar back.
        val activity = BALPlayerApplication.balPlayerActivity ?: return
        val miniPlayerContainer = activity.findViewById<FrameLayout>(R.id.miniPlayerContainer) ?: return
        // Reinflates only when the current container is not the one inflated into (a new activity,
        // or a collected reference), or after removeMiniPlayer cleared the binding. Otherwise the
        // existing bar is reused and only its content is redrawn.
        if (container?.get() !== miniPlayerContainer || binding == null) {
            miniPlayerContainer.removeAllViews()
            // Inflating with a parent attaches the bar to the container; click listeners are wired
            // once per inflation.
            binding = ViewMiniPlayerBinding.inflate(LayoutInflater.from(activity), miniPlayerContainer).also {
                setupClicks(it)
            }
            container = WeakReference(miniPlayerContainer)
        }
        this.album = album
        miniPlayerContainer.visibility = View.VISIBLE
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // bindAlbum needs the new album and binding; updatePlayState then sets the button look
        // from the service's state.
        bindAlbum(album)
        updatePlayState()
    }

    /** Hides the bar; playback goes on. */
    fun removeMiniPlayer() {
        // Unregistering first stops events from arriving while the views are torn down.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        container?.get()?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
        // Clearing the binding forces the next showMiniPlayer to inflate a fresh bar.
        container = null
        binding = null
        album = null
    }

    /** Stops playback in the service and hides the bar. */
    fun stopAndRemoveMiniPlayer() {
        // removeMiniPlayer accepts a repeated call, since each of its steps is either guarded or
        // only resets fields.
        playerService?.stop()
        removeMiniPlayer()
    }

    /** Pauses or resumes the loaded podcast; nothing happens when no podcast is loaded. */
    fun togglePlayPausePodcast() {
        val service = playerService ?: return
        // Songs and live streams are left alone, and a null type (nothing loaded) also returns
        // here.
        if (service.currentTrackType() != TrackListItem.TrackType.PODCAST) return
        if (service.isPaused) service.resume() else service.pause()
        updatePlayState()
    }

    /**
     * True when the mini player shows the mix with mixId and the service has it loaded (playing or
     * paused). Mix ids are compared only with mixes, since playlists have their own ids.
     */
    fun isThisMixPlaying(mixId: Int): Boolean {
        // All three checks must hold. For example, a playlist with id 9 on the bar gives false for
        // mix 9, even when the service has album 9 loaded.
        val shown = album ?: return false
        return shown.mode == MIX_MODE && shown.id == mixId && playerService?.albumId == mixId
    }

    private fun setupClicks(binding: ViewMiniPlayerBinding) {
        // Toggles whatever is loaded, unlike togglePlayPausePodcast, which only acts on podcasts.
        // Without a service it does nothing.
        binding.playPauseContainer.setSafeOnClickListener {
            val service = playerService ?: return@setSafeOnClickListener
            if (service.isPaused) service.resume() else service.pause()
            updatePlayState()
        }
        binding.skipForwardImg.setSafeOnClickListener { skipForward() }
        // A tap on the bar opens the album it shows in the full-screen player.
        binding.playerContainer.setSafeOnClickListener {
            album?.let { BALFullScreenPlayerManager.instance.launchFullScreenPlayer(it, false) }
        }
    }

    /**
     * Next track of a playlist, which the service counts against the album's skip limit; 15
     * seconds forward in a podcast.
     */
    private fun skipForward() {
        playerService?.onSkipForward()
    }

    /** An episode, or the playlist track playing now, with the album's name or the track's artist. */
    private fun bindAlbum(album: Album) {
        val binding = binding ?: return
        // getOrNull sends an empty list, or a podcastIndex out of range, on to the song or album
        // branch.
        val episode = album.podcastItems.getOrNull(album.podcastIndex)
        // The service's song is used only when the service holds this same album and is on a song.
        // For example, album 12 on the bar while the service plays album 40 gives null, and the
        // album's own name is shown.
        val song = playerService?.takeIf { it.albumId == album.id && it.currentTrackType() == TrackListItem.TrackType.SONG }
            ?.currentTrack()
        // Falls back to name when name_display is empty.
        val albumName = album.name_display.ifEmpty { album.name }
        if (episode != null) {
            binding.txtTitle.text = episode.title
            binding.txtArtist.text = albumName
        } else if (song != null) {
            binding.txtTitle.text = song.title
            binding.txtArtist.text = song.artist
        } else {
            binding.txtTitle.text = albumName
            binding.txtArtist.text = album.subtitle.orEmpty()
        }
        // INVISIBLE rather than GONE keeps the row's space. Progress restarts at 0 until the next
        // PodcastDurationEvent.
        binding.progressPeek.visibility = if (episode != null) View.VISIBLE else View.INVISIBLE
        binding.progressPeek.progress = 0
        // Live streams have no next track, so the skip button is removed for them.
        binding.skipForwardImg.visibility = if (album.isLivestream) View.GONE else View.VISIBLE
        // Uses the episode's art when there is an episode, and the album cover otherwise.
        Glide.with(binding.songCoverImage).load(episode?.cover_image_url ?: album.cover_image_url)
            .into(binding.songCoverImage)
    }

    private fun updatePlayState() {
        val binding = binding ?: return
        val button = binding.playPauseContainer
        // The paused look shows whenever nothing plays, including when there is no service. Only a
        // playing live stream gets the livestream look.
        when {
            !isPlaying -> button.pause()
            album?.isLivestream == true -> button.playLivestream()
            else -> button.play()
        }
    }

    /**
     * A missing service also gives a null track type, so the bar is removed after the service has
     * deregistered as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        // The service posts a stop as a state event too; with nothing loaded the bar goes away.
        if (playerService?.currentTrackType() == null) removeMiniPlayer() else updatePlayState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSongEvent(event: SetSongEvent) {
        // Events for another album are ignored, so a track change elsewhere does not overwrite the
        // bar.
        album?.takeIf { it.id == event.albumId }?.let { bindAlbum(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPodcastDurationEvent(event: PodcastDurationEvent) {
        val binding = binding ?: return
        // Events with an unknown (zero or negative) duration are skipped, and the bar keeps its
        // previous values. For example, duration 200 with position 50 fills a quarter of the bar.
        if (event.duration <= 0) return
        binding.progressPeek.max = event.duration.toInt()
        binding.progressPeek.progress = event.currentPosition.toInt()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPantherPlayerEvent(event: PantherPlayerEvent) {
        // created false means the service was destroyed, so the bar is removed without a stop
        // call.
        if (!event.created) removeMiniPlayer()
    }
}

/** Album.mode of the albums made from mixes (Album.convertFromMix). */
private const val MIX_MODE = "mix"

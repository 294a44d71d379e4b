/*
 * Plays audio through one of three player setups at a time: a playlist through PlayerEventManager
 * and PlaylistNotificationManager, a podcast through PodcastExoPlayer and
 * PodcastNotificationManager, or a live stream through LiveStreamPlayerManager. trackType records
 * which setup is active, and every control method switches on it. Each play method first calls
 * releasePlayers so only one setup exists, then sets album and trackType. Media session callbacks,
 * BasePlayerListener calls and notification events all lead into the same pause, resume, stop and
 * skip methods. Playing-state changes from any setup pass through onPlayingChanged, which updates
 * paused and the session state and posts PlayerStateEvent.
 */
package com.talvafen.panther.sdk.ui.playerView

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALPodcastManager
import com.talvafen.panther.sdk.commons.utils.BALRecentlyPlayedUtils
import com.talvafen.panther.sdk.feature.auto.AndroidAutoManager
import com.talvafen.panther.sdk.feature.player.interfaces.BasePlayerListener
import com.talvafen.panther.sdk.feature.player.livestream.LiveStreamPlayerManager
import com.talvafen.panther.sdk.feature.player.livestream.LiveStreamTrackEvent
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackItem
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.playlist.PlaylistNotificationManager
import com.talvafen.panther.sdk.feature.player.podcast.PodcastExoPlayer
import com.talvafen.panther.sdk.feature.player.podcast.PodcastNotificationManager
import com.talvafen.panther.sdk.feature.player.podcast.PodcastPlayerManagerKt
import com.talvafen.panther.sdk.managers.BALPlayerSkipManager
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.SetSongEvent
import com.talvafen.panther.sdk.ui.fragment.podcastFragment.PodcastPlaybackStarted
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The playback service: plays one album at a time (playlist, podcast or live stream), keeps the
 * media session and the media notification, and runs in the foreground while the notification is
 * ongoing. Android Auto browses it as a media browser service.
 */
class PantherPlayerService : MediaBrowserServiceCompat(), BasePlayerListener {

    /** Set while a car is connected through Android Auto. */
    val isInAndroidAutoMode = AtomicBoolean(false)

    /**
     * Created in onCreate, so nothing that touches the session may run before it.
     */
    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Runs the sleep timer and the progress updater on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var album: Album? = null
    private var trackType: TrackListItem.TrackType? = null
    /**
     * Starts true; only onPlayingChanged and stop change it.
     */
    private var paused = true

    private var playerEventManager: PlayerEventManager? = null
    private var playlistNotification: PlaylistNotificationManager? = null
    private var podcastPlayer: PodcastExoPlayer? = null
    private var podcastNotification: PodcastNotificationManager? = null
    private var liveStreamManager: LiveStreamPlayerManager? = null
    private var liveTrack: LiveStreamTrackItem? = null
    /**
     * Separate from the main players: releasePlayers leaves it alone, and only stopSample and
     * playSample replace it.
     */
    private var samplePlayer: PodcastExoPlayer? = null
    /**
     * Set while the user drags the seek bar, so progressUpdater neither saves nor reports
     * positions meanwhile.
     */
    private var userSeeking = false
    private val skipManager by lazy { BALPlayerSkipManager.instance(applicationContext) }
    private val androidAutoManager by lazy { AndroidAutoManager(this) }

    /** Stops playback when the sleep timer runs out. */
    private val sleepTimer = Runnable { pause() }

    /** Id of the album loaded in the player, -1 when none. */
    val albumId: Int
        /**
         * The JVM getter is renamed so that the function getAlbumId below can use that name.
         */
        @JvmName("albumIdValue") get() = album?.id ?: -1

    /**
     * Returns the same value as the albumId property.
     */
    fun getAlbumId(): Int = albumId

    /** True unless something is playing. */
    val isPaused: Boolean
        @JvmName("isPausedValue") get() = paused

    /**
     * Returns the same value as the isPaused property, whose JVM getter is renamed to free this
     * name.
     */
    fun isPaused(): Boolean = paused

    /** Kind of the loaded album's audio, null when none is loaded. */
    fun currentTrackType(): TrackListItem.TrackType? = trackType

    /** The playlist track or podcast episode playing now; null for a live stream or nothing. */
    fun currentTrack(): TrackListItem? = when (trackType) {
        TrackListItem.TrackType.SONG -> playerEventManager?.currentTrack()
        TrackListItem.TrackType.PODCAST -> currentEpisode()
        else -> null
    }

    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        // An ongoing notification keeps the service in the foreground. Otherwise the service
        // leaves the foreground but detaches the notification, so it stays visible.
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (ongoing) {
                startForeground(notificationId, notification)
            } else {
                stopForeground(STOP_FOREGROUND_DETACH)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Cancelling always leaves the foreground, and a user dismissal also stops playback
            // and unloads the album.
            stopForeground(STOP_FOREGROUND_REMOVE)
            if (dismissedByUser) stop()
        }
    }

    /**
     * Attached to the podcast and live stream players. Playlist playback reports through
     * PlayerEventManager's listener instead.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            onPlayingChanged(isPlaying)
        }
    }

    /** Saves the podcast position and reports it every second while a podcast plays. */
    private val progressUpdater = object : Runnable {
        override fun run() {
            // With no podcast player it returns without posting again, which ends the loop.
            val player = podcastPlayer ?: return
            val episode = currentEpisode()
            if (episode != null && !userSeeking) {
                // An episode without an id is saved and reported under id 0.
                val id = episode.id ?: 0
                val position = player.currentPosition()
                BALPodcastManager.getInstance().saveProgress(id, position)
                EventBus.getDefault().post(PodcastDurationEvent(id, position, player.duration()))
            }
            // Posts itself again every second even while nothing is reported, so it keeps running
            // until releasePlayers removes it.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, "PantherPlayerService").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() = resume()
                override fun onPause() = pause()
                override fun onStop() = stop()
                override fun onSkipToNext() = onSkipForward()
                override fun onSkipToPrevious() = onSkipBackward()
                override fun onSeekTo(pos: Long) {
                    podcastPlayer?.seekTo(pos)
                }
                override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                    // Android Auto's ids are tried first. Otherwise the id is looked up among the
                    // loaded album's episodes, and an unknown id is ignored.
                    if (androidAutoManager.playFromMediaId(mediaId.orEmpty())) return
                    val current = album ?: return
                    val index = current.podcastItems.indexOfFirst { it.id.toString() == mediaId }
                    if (index >= 0) {
                        current.podcastIndex = index
                        playPodcast(current, true)
                    }
                }
            })
            isActive = true
        }
        // Publishing the token lets media browsers such as Android Auto connect to the session.
        sessionToken = mediaSession.sessionToken
        BALPlayerManager.instance.onServiceChanged(this)
        EventBus.getDefault().register(this)
        EventBus.getDefault().post(PantherPlayerEvent(true))
    }

    /**
     * The system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The sleep timer is removed so it cannot fire after the service is gone.
        handler.removeCallbacks(sleepTimer)
        // stop runs before the session is released, because it still sets the playback state on
        // it.
        stop()
        mediaSession.release()
        BALPlayerManager.instance.onServiceChanged(null)
        EventBus.getDefault().post(PantherPlayerEvent(false))
        super.onDestroy()
    }

    /**
     * Every client gets the same root, whatever its package or hints.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(MEDIA_ROOT_ID, null)

    /** The Android Auto browse tree: the app's tabs and their albums, each played by its media id. */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        androidAutoManager.loadChildren(parentId, result)
    }

    /**
     * Plays a playlist, joining the track on air now.
     */
    fun playPlaylist(album: Album, tracks: List<TrackListItem>) {
        // Ends any podcast, playlist or live stream that is running before the new album is
        // recorded.
        releasePlayers()
        this.album = album
        trackType = TrackListItem.TrackType.SONG
        val eventManager = PlayerEventManager(this, album, tracks, object : PlayerEventManager.Listener {
            // On each track change the notification and session metadata follow the new track, and
            // SetSongEvent carries the next track too.
            override fun onTrackChanged(track: TrackListItem, player: Player) {
                playlistNotification?.apply {
                    updateTrack(track)
                    setPlayer(player)
                }
                playlistNotification?.let { updateMetadata(it.setupMediaDescription(Bundle())) }
                EventBus.getDefault().post(SetSongEvent(album.id, track, playerEventManager?.nextTrack()))
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                this@PantherPlayerService.onPlayingChanged(isPlaying)
            }
        })
        playerEventManager = eventManager
        playlistNotification = PlaylistNotificationManager(this, eventManager, mediaSession.sessionToken, notificationListener)
        // Started after the notification manager exists, so the first onTrackChanged finds it.
        eventManager.start()
        // The album's mode wins; playlist is the default.
        BALRecentlyPlayedUtils.addRecentlyAlbum(this, album, album.mode ?: HighlightItemTypes.PLAYLIST.type)
    }

    /**
     * Plays the album's episode at podcastIndex from its saved position. With playWhenReady false
     * the episode is only loaded.
     */
    fun playPodcast(album: Album, playWhenReady: Boolean) {
        // Checked before releasing, so an out-of-range index leaves current playback untouched.
        val episode = album.podcastItems.getOrNull(album.podcastIndex) ?: return
        releasePlayers()
        this.album = album
        trackType = TrackListItem.TrackType.PODCAST
        val player = PodcastExoPlayer(this).also { podcastPlayer = it }
        player.addListener(playerListener)
        podcastNotification = PodcastNotificationManager(this, album, mediaSession.sessionToken, notificationListener).apply {
            setPlayer(player.exoPlayer)
            updateMetadata(setupMediaDescription(Bundle()))
        }
        val id = episode.id ?: 0
        BALPodcastManager.getInstance().currentPlayingEpisode = id
        // Seeks before prepare, to the saved progress when the manager has one, else to the
        // episode's own progress.
        player.exoPlayer.seekTo(BALPodcastManager.getInstance().getProgress(id) ?: episode.progress)
        player.prepare(episode)
        // Prepared and positioned, but held paused when only loading was asked for.
        if (!playWhenReady) player.pauseExoPlayer()
        EventBus.getDefault().post(PodcastPlaybackStarted(id))
        // releasePlayers removed any earlier updater, so only one loop runs.
        handler.post(progressUpdater)
        BALRecentlyPlayedUtils.addRecentlyAlbum(this, album, album.mode ?: HighlightItemTypes.PODCAST.type)
    }

    /** Plays a 30-second preview of a track beside the main player, without a notification. */
    fun playSample(track: TrackListItem) {
        stopSample()
        // The sample player gets no listener or notification, so it never changes paused or the
        // session state.
        samplePlayer = PodcastExoPlayer(this).also { it.prepare(track) }
    }

    fun stopSample() {
        samplePlayer?.releaseExoPlayer()
        samplePlayer = null
    }

    /** Pauses playback once millis have passed, in place of a timer set before. */
    fun startSleepTimer(millis: Int) {
        handler.removeCallbacks(sleepTimer)
        // Removing first means only the latest timer fires.
        handler.postDelayed(sleepTimer, millis.toLong())
    }

    /** Forgets the now-playing data of the live stream. */
    fun resetResponse() {
        liveTrack = null
    }

    fun pause() {
        when (trackType) {
            TrackListItem.TrackType.SONG -> playerEventManager?.pause()
            TrackListItem.TrackType.PODCAST -> podcastPlayer?.pauseExoPlayer()
            TrackListItem.TrackType.LIVESTREAM -> liveStreamManager?.player?.pauseExoPlayer()
            null -> Unit
        }
        // Reported directly, so the state updates even when no player listener fires. A duplicate
        // from a listener is dropped by onPlayingChanged.
        onPlayingChanged(false)
    }

    fun resume() {
        // Unlike pause, no state is reported here; the players' listeners report it once playback
        // starts.
        when (trackType) {
            TrackListItem.TrackType.SONG -> playerEventManager?.resume()
            TrackListItem.TrackType.PODCAST -> podcastPlayer?.playExoPlayer()
            TrackListItem.TrackType.LIVESTREAM -> liveStreamManager?.player?.playExoPlayer()
            null -> Unit
        }
    }

    /** Stops playback and unloads the album; the notification goes away. */
    fun stop() {
        // Captured before clearing, because afterwards albumId reads -1 and trackType reads null.
        val stoppedAlbum = albumId
        val stoppedType = trackType
        releasePlayers()
        album = null
        trackType = null
        paused = true
        updatePlaybackState()
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Nothing is posted when no album was loaded.
        if (stoppedType != null) {
            EventBus.getDefault().post(PlayerStateEvent(stoppedAlbum, false, stoppedType))
        }
    }

    override fun onStartPodcastPlayer() {
        podcastPlayer?.playExoPlayer()
    }

    override fun onPausePodcastPlayer() {
        podcastPlayer?.pauseExoPlayer()
    }

    override fun onStartLiveStreamPlayer() {
        liveStreamManager?.player?.playExoPlayer()
    }

    override fun onPauseLiveStreamPlayer() {
        liveStreamManager?.player?.pauseExoPlayer()
    }

    /** Next track in a playlist, within the album's skip limit; 15 seconds forward in a podcast. */
    override fun onSkipForward() {
        when (trackType) {
            // Forward skips pass the current track to the skip check; backward skips do not.
            TrackListItem.TrackType.SONG -> if (skipManager.canSkip(albumId, currentTrack())) playlistNotification?.onSkipForward()
            TrackListItem.TrackType.PODCAST -> podcastPlayer?.let {
                it.seekTo(it.currentPosition() + PodcastPlayerManagerKt.PODCAST_SEEK_FORWARD)
            }
            else -> Unit
        }
    }

    /** Previous track in a playlist, within the album's skip limit; 15 seconds back in a podcast. */
    override fun onSkipBackward() {
        when (trackType) {
            TrackListItem.TrackType.SONG -> if (skipManager.canSkip(albumId)) playlistNotification?.onSkipBackward()
            TrackListItem.TrackType.PODCAST -> podcastPlayer?.let {
                // Clamped at 0. For example, a position of 5,000 minus a larger backward step
                // seeks to 0.
                it.seekTo((it.currentPosition() - PodcastPlayerManagerKt.PODCAST_SEEK_BACKWARD).coerceAtLeast(0))
            }
            else -> Unit
        }
    }

    override fun onPause() = pause()

    override fun onResume() = resume()

    override fun onPlayPodcast(album: Album) = playPodcast(album, true)

    override fun onPlayLiveStream(album: Album, entity: LiveStreamTrackItem?) {
        releasePlayers()
        this.album = album
        trackType = TrackListItem.TrackType.LIVESTREAM
        liveTrack = entity
        liveStreamManager = LiveStreamPlayerManager(this, album, mediaSession.sessionToken, notificationListener).apply {
            player.addListener(playerListener)
            updateTrack(entity)
            updateMetadata(setupMediaDescription(Bundle()))
            play()
        }
        BALRecentlyPlayedUtils.addRecentlyAlbum(this, album, HighlightItemTypes.LIVESTREAM.type)
    }

    /** The track on air of the live stream playing now, for its notification. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStreamTrackEvent(event: LiveStreamTrackEvent) {
        // Ignored unless a live stream of the same album is loaded.
        if (trackType != TrackListItem.TrackType.LIVESTREAM || event.albumId != albumId) return
        // Uses the first music entry of the first data item. Any missing level gives null.
        liveTrack = event.liveTrackResponse.data?.firstOrNull()?.metadata?.music?.firstOrNull()
        liveStreamManager?.apply {
            updateTrack(liveTrack)
            updateMetadata(setupMediaDescription(Bundle()))
        }
    }

    /** Seek bar released at progress milliseconds of the podcast. */
    override fun onProgressChanged(progress: Int) {
        // Seeking clears first, so the next progress tick reports the new position.
        userSeeking = false
        podcastPlayer?.seekTo(progress.toLong())
    }

    /** Seek bar grabbed: positions are not reported until it is released. */
    override fun onProgressChangedStarted() {
        userSeeking = true
    }

    /**
     * Null when no album is loaded or podcastIndex is outside podcastItems.
     */
    private fun currentEpisode(): TrackListItem? = album?.let { it.podcastItems.getOrNull(it.podcastIndex) }

    private fun onPlayingChanged(isPlaying: Boolean) {
        val type = trackType ?: return
        // Repeated reports are dropped. For example, isPlaying true while paused is already false
        // posts nothing.
        if (isPlaying == !paused) return
        paused = !isPlaying
        updatePlaybackState()
        EventBus.getDefault().post(PlayerStateEvent(albumId, isPlaying, type))
    }

    private fun updatePlaybackState() {
        val state = when {
            trackType == null -> PlaybackStateCompat.STATE_STOPPED
            paused -> PlaybackStateCompat.STATE_PAUSED
            else -> PlaybackStateCompat.STATE_PLAYING
        }
        // Play, pause and stop are always offered. Track skips apply to playlists only, and
        // seeking to podcasts only.
        var actions = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP
        when (trackType) {
            TrackListItem.TrackType.SONG -> actions = actions or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            TrackListItem.TrackType.PODCAST -> actions = actions or PlaybackStateCompat.ACTION_SEEK_TO
            else -> Unit
        }
        // Only the podcast player supplies a position; other kinds report it as unknown.
        val position = podcastPlayer?.currentPosition() ?: PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, position, if (paused) 0f else 1f)
                .build()
        )
    }

    /** The bundle holds MediaMetadataCompat keys, as the notification managers fill it. */
    private fun updateMetadata(bundle: Bundle) {
        val builder = MediaMetadataCompat.Builder()
        for (key in bundle.keySet()) {
            // Values other than strings, longs and bitmaps are dropped.
            when (val value = bundle.get(key)) {
                is String -> builder.putString(key, value)
                is Long -> builder.putLong(key, value)
                is Bitmap -> builder.putBitmap(key, value)
            }
        }
        mediaSession.setMetadata(builder.build())
    }

    /**
     * Tears down every main player, its notification and the progress loop, but not the sample
     * player.
     */
    private fun releasePlayers() {
        handler.removeCallbacks(progressUpdater)
        playerEventManager?.stop()
        playerEventManager = null
        playlistNotification?.onDestroy()
        playlistNotification = null
        podcastPlayer?.let {
            it.removeListener(playerListener)
            it.releaseExoPlayer()
        }
        podcastPlayer = null
        podcastNotification?.onDestroy()
        podcastNotification = null
        liveStreamManager?.release()
        liveStreamManager = null
        BALPodcastManager.getInstance().release()
    }

    companion object {
        const val MEDIA_ROOT_ID = "panther_root"
    }
}

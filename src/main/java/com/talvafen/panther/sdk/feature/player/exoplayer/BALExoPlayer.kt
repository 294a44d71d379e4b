/*
 * Wraps one ExoPlayer and builds the media sources it plays. prepareMediaSource picks a local
 * file, a progressive stream or an HLS stream for a track and sets it on the player. The play,
 * pause, stop, release and listener helpers all act on that same lazily built instance. Every
 * network source shares the HTTP factory from the companion.
 */
package com.talvafen.panther.sdk.feature.player.exoplayer

import android.content.Context
import android.net.Uri
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.audioengine.BALCacheDataSource
import com.talvafen.panther.sdk.managers.downloader.BALExoDatabaseProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util

/**
 * One ExoPlayer with the app's data sources. Subclasses add what their content needs (playlist
 * tracks, podcast episodes, live streams).
 */
open class BALExoPlayer(val context: Context) {

    /**
     * Built on first use, so a subclass's rendersFactory() override is in place when it runs.
     * Audio focus is not handled here: two playlist players play together during a crossfade and
     * would take the focus from each other.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context, rendersFactory())
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                false
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
    }

    /**
     * Audio offload is on, so the DSP plays long tracks with the screen off.
     */
    open fun rendersFactory(): DefaultRenderersFactory {
        // An override replaces this factory entirely, so a subclass that wants offload must enable
        // it again.
        return DefaultRenderersFactory(context).setEnableAudioOffload(true)
    }

    fun progressiveMediaSource(uri: Uri): MediaSource {
        // DefaultDataSource reads file and content URIs itself and passes http and https to the
        // given HTTP factory, so this serves both local files and plain URLs.
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context, buildHttpDataSourceFactory(context)))
            .createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Picks the track's source: the downloaded file, else the file URL through the streaming cache,
     * else the HLS manifest. What the offline downloads hold is read from their cache first.
     * Returns false when the track has none of them.
     */
    fun prepareMediaSource(track: TrackListItem): Boolean {
        val mediaSource = when {
            // The order sets precedence: a non-empty local file wins even when the track also has
            // stream URLs.
            track.local_m4a_file.isNotEmpty() ->
                progressiveMediaSource(Uri.parse(track.local_m4a_file))
            !track.file_url.isNullOrEmpty() ->
                ProgressiveMediaSource.Factory(downloadsFirst(BALCacheDataSource(context)))
                    .createMediaSource(MediaItem.fromUri(track.file_url!!))
            // Either HLS field enables this branch; the manifest URL is used when non-empty,
            // otherwise hls_url, which this condition guarantees is non-empty at that point.
            !track.hls_manifest_url.isNullOrEmpty() || !track.hls_url.isNullOrEmpty() ->
                HlsMediaSource.Factory(downloadsFirst(buildHttpDataSourceFactory(context)))
                    .createMediaSource(MediaItem.fromUri(track.hls_manifest_url?.takeIf { it.isNotEmpty() } ?: track.hls_url!!))
            else -> null
        } ?: return false
        // Setting a source does not prepare or start the player; playback still needs prepare and
        // playWhenReady.
        exoPlayer.setMediaSource(mediaSource)
        return true
    }

    /** Reads from the download cache (BALExoDownloadManager), and from upstream what it lacks. */
    private fun downloadsFirst(upstream: DataSource.Factory): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(BALExoDatabaseProvider.instance(context).cache())
            .setUpstreamDataSourceFactory(upstream)
            .setCacheWriteDataSinkFactory(null)

    fun playExoPlayer() {
        // playWhenReady only requests playback; audio starts once the player is prepared and has
        // buffered.
        exoPlayer.playWhenReady = true
    }

    fun pauseExoPlayer() {
        exoPlayer.playWhenReady = false
    }

    fun stopExoPlayer() {
        // stop keeps the instance usable for another prepareMediaSource, unlike release.
        exoPlayer.stop()
    }

    fun releaseExoPlayer() {
        // After release, this instance cannot be used again.
        exoPlayer.release()
    }

    fun addListener(listener: Player.Listener) {
        exoPlayer.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        exoPlayer.removeListener(listener)
    }

    /** Position in milliseconds. */
    fun currentPosition(): Long = exoPlayer.currentPosition

    /** Duration in milliseconds, 0 while it is unknown. */
    fun duration(): Long = exoPlayer.duration.let { if (it == C.TIME_UNSET) 0L else it }

    companion object {
        /**
         * HTTP sources send the app's user agent and follow redirects between http and https.
         */
        @JvmStatic
        fun buildHttpDataSourceFactory(context: Context): DataSource.Factory {
            // DefaultHttpDataSource refuses cross-protocol redirects by default, so without this
            // setting an http-to-https redirect would fail the load.
            return DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, BALDeviceUtils.appName(context)))
                .setAllowCrossProtocolRedirects(true)
        }
    }
}

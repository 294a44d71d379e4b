/*
 * Couples a LiveStreamExoPlayer with a LiveStreamNotificationManager for one album. Construction
 * builds the player, then the notification seeded with the station's display, and then attaches
 * the player to the notification. play prepares the album before starting playback. updateTrack
 * swaps the notification's content, and release tears down the notification before freeing the
 * player.
 */
package com.talvafen.panther.sdk.feature.player.livestream

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackItem
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Live-stream playback: the stream player and its notification, which shows the station or, once
 * known, the track on air.
 */
internal class LiveStreamPlayerManager(
    context: Context,
    val album: Album,
    token: MediaSessionCompat.Token,
    listener: PlayerNotificationManager.NotificationListener?
) {

    /** What the notification shows; id is the station's album id. */
    data class LivestreamDisplayNotification(
        val id: Int,
        val title: String,
        val subtitle: String?,
        val imageUrl: String?
    )

    val player = LiveStreamExoPlayer(context)
    /**
     * This is declared after player so the init block sees both. stationDisplay can run here
     * because album is a constructor property and is already set.
     */
    private val notificationManager = LiveStreamNotificationManager(context, stationDisplay(), token, listener)

    init {
        notificationManager.setPlayer(player.exoPlayer)
    }

    fun play() {
        player.prepare(album)
        player.playExoPlayer()
    }

    /**
     * Shows the track on air, or the station again with null.
     */
    fun updateTrack(track: LiveStreamTrackItem?) {
        // Each missing track field falls back to the album. For example, a track with a null title
        // and an empty artistsUIName shows album.name as both title and subtitle.
        val display = track?.let {
            LivestreamDisplayNotification(
                album.id,
                it.title ?: album.name,
                it.artistsUIName.ifEmpty { album.name },
                it.coverImageUrl ?: album.og_image_url
            )
        } ?: stationDisplay()
        notificationManager.updateLiveStream(display)
        // update follows updateLiveStream so the new display is redrawn.
        notificationManager.update()
    }

    fun setupMediaDescription(bundle: Bundle): Bundle = notificationManager.setupMediaDescription(bundle)

    fun release() {
        notificationManager.onDestroy()
        player.releaseExoPlayer()
    }

    /**
     * An empty name_display falls back to name, and an empty og_image_url falls back to
     * cover_image_url. The subtitle may be null.
     */
    private fun stationDisplay() = LivestreamDisplayNotification(
        album.id,
        album.name_display.ifEmpty { album.name },
        album.subtitle,
        album.og_image_url.ifEmpty { album.cover_image_url }
    )
}

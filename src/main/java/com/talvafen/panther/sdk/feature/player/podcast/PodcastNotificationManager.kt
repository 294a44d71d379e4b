/*
 * Drives the playback notification for podcast episodes of an Album. The current item is the
 * album's podcastItems entry at podcastIndex, chosen at construction and again by updatePodcast,
 * and the adapter gives the notification its title, album text and id. Cover art comes from the
 * album's og_image_url through Glide, is kept in largeIcon, and is copied into the metadata bundle
 * by setupMediaDescription. Next and previous buttons are turned off, and rewind and fast forward
 * use the podcast seek constants.
 */
package com.talvafen.panther.sdk.feature.player.podcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.player.notification.BALPlayerNotificationManager
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class PodcastNotificationManager(
    private val context: Context,
    private var podcastAlbum: Album,
    token: MediaSessionCompat.Token,
    listener: PlayerNotificationManager.NotificationListener?
) {

    /**
     * Same id as in PlaylistNotificationManager.
     */
    private val notificationId = 1911
    /**
     * Always the entry at podcastIndex; an index outside podcastItems throws during construction
     * or updatePodcast.
     */
    var currentItem: TrackListItem
    /**
     * Holds the placeholder until a cover load succeeds; a failed load keeps whatever bitmap was
     * there before.
     */
    var largeIcon: Bitmap? = null
    val notificationManager: BALPlayerNotificationManager

    init {

        currentItem = podcastAlbum.podcastItems[podcastAlbum.podcastIndex]
        largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.circle_transparent)
        val adapter = object : BALPlayerNotificationManager.MediaDescriptionAdapter {
            override fun getCurrentContentTitle(player: Player): String {
                // A null title becomes an empty string.
                return currentItem.title ?: ""
            }

            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                return PendingIntent.getActivity(
                    context,
                    111,
                    Intent(context, BALPlayerActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            override fun getCurrentContentText(player: Player): String? {
                // The album field, not the artist, serves as the notification text, while
                // setupMediaDescription puts the artist into the metadata.
                return currentItem.album
            }

            override fun getCurrentSubText(player: Player): CharSequence? {
                return super<BALPlayerNotificationManager.MediaDescriptionAdapter>.getCurrentSubText(player)
            }

            override fun getCurrentLargeIcon(
                player: Player,
                callback: BALPlayerNotificationManager.BitmapCallback?
            ): Bitmap? {
                // Loads the album's image rather than a per-item one, so every episode of one
                // album shows the same art; the result arrives later through callback, and the
                // method returns null.
                Glide
                    .with(context)
                    .asBitmap()
                    .memoryTreatment()
                    .load(podcastAlbum.og_image_url)
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            largeIcon = resource
                            callback?.onBitmap(resource!!)
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the callback is not called and largeIcon keeps its
                            // earlier value.
                            return false
                        }

                    }).submit()

                return null
            }

            override fun getCurrentId(): Int {
                // Requires a non-null id; a null id throws NullPointerException.
                return currentItem.id!!
            }

        }

        notificationManager = BALPlayerNotificationManager.createWithNotificationChannel(
            context,
            "playback_channel",
            com.talvafen.commons.R.string.bal_player_channel_name,
            0,
            notificationId,
            adapter,
            listener
        ).apply {
            setMediaSessionToken(token)
            // Unlike the playlist manager, this one shows no track buttons, and its seek
            // increments come from the podcast constants.
            setUseNextAction(false)
            setUsePreviousAction(false)
            setColorized(true)
            setColor(com.talvafen.commons.R.color.balBgPrimary)
            setRewindIncrementMs(PodcastPlayerManagerKt.PODCAST_SEEK_BACKWARD.toLong())
            setFastForwardIncrementMs(PodcastPlayerManagerKt.PODCAST_SEEK_FORWARD.toLong())
        }

    }

    /**
     * Updates only the fields that the adapter and setupMediaDescription read; largeIcon stays as
     * it is until the next cover load.
     */
    fun updatePodcast(podcast : Album) {
        this.podcastAlbum = podcast
        this.currentItem = podcast.podcastItems[podcast.podcastIndex]
    }

    /**
     * Only detaches the player, since this class registers no receiver.
     */
    fun onDestroy() {
        notificationManager.setPlayer(null)
    }

    fun setPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /**
     * Fills the caller's bundle in place; no album art URI is added, only the bitmap held in
     * largeIcon.
     */
    fun setupMediaDescription(bundle: Bundle): Bundle {
        bundle.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentItem.title)
        bundle.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentItem.artist)
        bundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, currentItem.nextTimeDuration())
        bundle.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, largeIcon)
        return bundle
    }


}

/*
 * Drives the playback notification for playlist tracks. At construction it builds a description
 * adapter over currentTrack, registers itself for the prev and next broadcast actions, and creates
 * a BALPlayerNotificationManager with next and previous buttons shown. Cover art loads in the
 * background through Glide into largeIcon, and setupMediaDescription copies that bitmap into the
 * metadata bundle. Button broadcasts arrive in onReceive and, when playlist skipping is enabled,
 * must pass the skip manager's per-album check before PlayerEventManager changes track. onDestroy
 * detaches the player and unregisters the receiver.
 */
package com.talvafen.panther.sdk.feature.player.playlist

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.player.notification.BALPlayerNotificationManager
import com.talvafen.panther.sdk.managers.BALPlayerSkipManager
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.panther.sdk.ui.playerView.PlayerEventManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * The class is its own BroadcastReceiver; the suppressed lint warning concerns the
 * registerReceiver call without export flags on releases below API 33.
 */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
class PlaylistNotificationManager(
    private val context: Context,
    private val playerEventManager: PlayerEventManager,
    token: MediaSessionCompat.Token,
    listener: PlayerNotificationManager.NotificationListener?
) : BroadcastReceiver() {

    /**
     * Same value as the podcast manager's notificationId, and both managers use the
     * playback_channel channel.
     */
    private val notificationId = 1911

    /**
     * Set only by updateTrack; any read before that throws UninitializedPropertyAccessException,
     * including reads from the adapter callbacks and setupMediaDescription.
     */
    lateinit var currentTrack: TrackListItem
    val notificationManager: BALPlayerNotificationManager
    /**
     * Resolved on first use by a skip, not at construction.
     */
    private val skipManager: BALPlayerSkipManager by lazy { BALPlayerSkipManager.instance(context) }

    /**
     * Starts as the transparent circle placeholder; getCurrentLargeIcon resets it and then swaps
     * in the loaded cover, and setupMediaDescription publishes whichever bitmap is current.
     */
    private var largeIcon: Bitmap? =
        BitmapFactory.decodeResource(context.resources, R.drawable.circle_transparent)

    init {

        val adapter = object : BALPlayerNotificationManager.MediaDescriptionAdapter {
            override fun getCurrentContentTitle(player: Player): String? {
                // A null title becomes an empty string, while the artist below may stay null.
                return currentTrack.title ?: ""
            }

            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                val intent = Intent(context, BALPlayerActivity::class.java)
                // Reopens BALPlayerActivity; request code 111 with FLAG_UPDATE_CURRENT reuses one
                // PendingIntent, and FLAG_IMMUTABLE stops the holder from filling in the intent.
                return PendingIntent.getActivity(
                    context,
                    111,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            override fun getCurrentContentText(player: Player): String? {
                return currentTrack.artist
            }

            override fun getCurrentSubText(player: Player): CharSequence? {
                return super<BALPlayerNotificationManager.MediaDescriptionAdapter>.getCurrentSubText(player)
            }

            override fun getCurrentLargeIcon(
                player: Player,
                callback: BALPlayerNotificationManager.BitmapCallback?
            ): Bitmap? {
                // Reset to the placeholder first so a failed or pending load does not leave the
                // previous track's cover in setupMediaDescription.
                largeIcon =
                    BitmapFactory.decodeResource(context.resources, R.drawable.circle_transparent)
                // submit() runs the load in the background, so the bitmap reaches the notification
                // only through callback and this method returns null.
                Glide.with(context)
                    .asBitmap()
                    .load(currentTrack.cover_image_url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            largeIcon = BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.circle_transparent
                            )
                            // On failure the notification still receives the placeholder.
                            callback?.onBitmap(largeIcon)
                            // Returning false lets Glide carry on with its own handling of the
                            // result.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Keeps a copy for the metadata bundle while the loaded bitmap itself
                            // goes to the notification.
                            largeIcon = Bitmap.createBitmap(resource!!)
                            callback?.onBitmap(resource)
                            return false
                        }

                    }).submit()

                return null
            }

            override fun getCurrentId(): Int {
                // A null id maps to 0.
                return currentTrack.id ?: 0
            }

        }

        // Only these two actions reach onReceive.
        val filter = IntentFilter()
        filter.addAction("com.google.android.exoplayer.prev")
        filter.addAction("com.google.android.exoplayer.next")
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // this app are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                this,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(this, filter)
        }
        // Next and previous are both shown, with next also in compact view; rewind and fast
        // forward get zero increments, unlike the podcast manager's seek steps.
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
            setUseNextAction(true)
            setUsePreviousAction(true)
            setUseNextActionInCompactView(true)
            setColorized(true)
            setColor(com.talvafen.commons.R.color.balBgPrimary)
            setRewindIncrementMs(0)
            setFastForwardIncrementMs(0)
        }
    }

    /**
     * Detaches the player first; unregisterReceiver throws if the receiver is no longer
     * registered, such as on a second call, and that exception is swallowed.
     */
    fun onDestroy() {
        notificationManager.setPlayer(null)
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {

        }
    }

    fun setPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /**
     * A null intent or action becomes an empty string and matches neither branch; both buttons do
     * nothing while BALPlayer.enablePlaylistSkip is false.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action ?: "") {
            "com.google.android.exoplayer.prev" -> {
                if (BALPlayer.enablePlaylistSkip) {
                    onSkipBackward()
                }
            }

            "com.google.android.exoplayer.next" -> {
                if (BALPlayer.enablePlaylistSkip) {
                    onSkipForward()
                }
            }
        }
    }

    fun updateTrack(track: TrackListItem) {
        this.currentTrack = track
    }

    fun updateNextActionInCompactView(isEnabled: Boolean) {
        notificationManager.setUseNextActionInCompactView(isEnabled)
    }

    /**
     * Toggling next also toggles its compact-view button so the two stay in step; previous has no
     * compact-view setting here.
     */
    fun updateNextAction(isEnabled: Boolean) {
        notificationManager.setUseNextAction(isEnabled)
        updateNextActionInCompactView(isEnabled)
    }

    fun updatePreviousAction(isEnabled: Boolean) {
        notificationManager.setUsePreviousAction(isEnabled)
    }

    /**
     * Skips only when the skip manager still allows a skip for the current album and the current
     * track is not a jingle; the skip is counted before the track changes.
     */
    fun onSkipForward() {
        if (skipManager.hasSkips(playerEventManager.getAlbumId())) {
            if (!currentTrack.jingle) {
                skipManager.addSkip(playerEventManager.getAlbumId(), playerEventManager.getAlbumName())
                playerEventManager.changeNextTrack()
            }
        }
    }

    /**
     * Same skip check and counting as onSkipForward but without the jingle condition, so going
     * back is allowed from a jingle.
     */
    fun onSkipBackward() {
        if (skipManager.hasSkips(playerEventManager.getAlbumId())) {
            skipManager.addSkip(playerEventManager.getAlbumId(), playerEventManager.getAlbumName())
            playerEventManager.changePreviousTrack()
        }
    }

    /**
     * Fills the caller's bundle in place and returns it; the album art is the current largeIcon,
     * which is still the placeholder if the cover load has not finished.
     */
    fun setupMediaDescription(bundle: Bundle): Bundle {
        bundle.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTrack.title)
        bundle.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentTrack.artist)
        bundle.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, currentTrack.cover_image_url)
        bundle.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, largeIcon)
        bundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, currentTrack.nextTimeDuration())
        return bundle
    }

}

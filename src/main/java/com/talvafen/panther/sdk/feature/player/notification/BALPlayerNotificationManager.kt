/*
 * Wraps ExoPlayer's PlayerNotificationManager, so the media notification reads its texts from the
 * app's own MediaDescriptionAdapter and seeks by this class's rewind and fast-forward steps.
 * Instances come only from the factory: it builds the inner manager with exoAdapter, and every
 * setter forwards to that manager. exoAdapter caches one bitmap per item id and drops late bitmaps
 * for items no longer shown. The attached player is wrapped in SeekStepPlayer, and is wrapped
 * again whenever a step changes.
 */
package com.talvafen.panther.sdk.feature.player.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * The media notification: ExoPlayer's PlayerNotificationManager with rewind and fast-forward
 * steps of its own and artwork kept per item id.
 */
class BALPlayerNotificationManager private constructor(
    private val context: Context,
    private val adapter: MediaDescriptionAdapter
) {

    /**
     * The app-side description of the shown item. Unlike ExoPlayer's interface, the title may be
     * null, and the item id controls artwork caching.
     */
    interface MediaDescriptionAdapter {
        fun getCurrentContentTitle(player: Player): CharSequence?
        fun createCurrentContentIntent(player: Player): PendingIntent?
        fun getCurrentContentText(player: Player): CharSequence?
        fun getCurrentSubText(player: Player): CharSequence? = null

        /**
         * Returns the artwork at once, or null and hands it to the callback when it is loaded.
         */
        fun getCurrentLargeIcon(player: Player, callback: BitmapCallback?): Bitmap?

        /** Id of the item shown; the artwork loaded for an id is reused until the id changes. */
        fun getCurrentId(): Int
    }

    /**
     * A fun interface, so loaders can pass a lambda, as exoAdapter does.
     */
    fun interface BitmapCallback {
        fun onBitmap(bitmap: Bitmap?)
    }

    /**
     * Set only in createWithNotificationChannel; the private constructor leaves the factory as the
     * only way to build an instance.
     */
    private lateinit var notificationManager: PlayerNotificationManager
    /**
     * In milliseconds, and 0 until set; SeekStepPlayer reports these values as its increments.
     */
    private var rewindIncrementMs: Long = 0
    private var fastForwardIncrementMs: Long = 0
    /**
     * The unwrapped player, kept so that a step change can wrap it again.
     */
    private var player: Player? = null
    /**
     * The id whose artwork is cached or loading; artwork stays null while the bitmap is loading.
     */
    private var artworkId: Int? = null
    private var artwork: Bitmap? = null

    private val exoAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
        // ExoPlayer's title must not be null, so a null title becomes an empty string.
        override fun getCurrentContentTitle(player: Player): CharSequence =
            adapter.getCurrentContentTitle(player) ?: ""

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            adapter.createCurrentContentIntent(player)

        override fun getCurrentContentText(player: Player): CharSequence? =
            adapter.getCurrentContentText(player)

        override fun getCurrentSubText(player: Player): CharSequence? =
            adapter.getCurrentSubText(player)

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            val id = adapter.getCurrentId()
            // A cache hit needs both the matching id and an arrived bitmap. For example, id 7 with
            // its bitmap loaded returns at once, while id 7 still loading asks the adapter again.
            if (id == artworkId && artwork != null) {
                return artwork
            }
            // The new id is recorded before loading, so the callback can recognise stale results.
            // The old bitmap is dropped.
            artworkId = id
            artwork = null
            // A bitmap the adapter returns directly goes to ExoPlayer but is not stored in
            // artwork; only bitmaps delivered through the callback are cached.
            return adapter.getCurrentLargeIcon(player) { bitmap ->
                // A bitmap for an item that is no longer shown is dropped.
                if (bitmap != null && artworkId == id) {
                    artwork = bitmap
                    callback.onBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Attaches the player, or detaches it (and removes the notification) with null.
     */
    fun setPlayer(player: Player?) {
        this.player = player
        // Each call wraps the player anew, while null detaches it.
        notificationManager.setPlayer(player?.let { SeekStepPlayer(it) })
    }

    fun setMediaSessionToken(token: MediaSessionCompat.Token) = notificationManager.setMediaSessionToken(token)
    fun setUseNextAction(useNextAction: Boolean) = notificationManager.setUseNextAction(useNextAction)
    fun setUsePreviousAction(usePreviousAction: Boolean) = notificationManager.setUsePreviousAction(usePreviousAction)
    fun setUseNextActionInCompactView(useNextActionInCompactView: Boolean) =
        notificationManager.setUseNextActionInCompactView(useNextActionInCompactView)
    fun setColorized(colorized: Boolean) = notificationManager.setColorized(colorized)
    /** Takes a colour resource. */
    fun setColor(@ColorRes color: Int) = notificationManager.setColor(ContextCompat.getColor(context, color))
    fun setUseChronometer(useChronometer: Boolean) = notificationManager.setUseChronometer(useChronometer)

    /** 0 removes the rewind action. */
    fun setRewindIncrementMs(rewindIncrementMs: Long) {
        this.rewindIncrementMs = rewindIncrementMs
        // One value drives both the full-view flag and the compact-view flag.
        notificationManager.setUseRewindAction(rewindIncrementMs > 0)
        notificationManager.setUseRewindActionInCompactView(rewindIncrementMs > 0)
        // Attaches the current player again in a new wrapper; with no player attached, nothing
        // changes.
        player?.let { setPlayer(it) }
    }

    /** 0 removes the fast-forward action. */
    fun setFastForwardIncrementMs(fastForwardIncrementMs: Long) {
        this.fastForwardIncrementMs = fastForwardIncrementMs
        notificationManager.setUseFastForwardAction(fastForwardIncrementMs > 0)
        notificationManager.setUseFastForwardActionInCompactView(fastForwardIncrementMs > 0)
        player?.let { setPlayer(it) }
    }

    /** Redraws the notification, e.g. after the shown item changed. */
    fun update() {
        // invalidate makes the manager rebuild the notification, which queries exoAdapter again.
        notificationManager.invalidate()
    }

    /** Makes the notification's rewind and fast-forward buttons use this manager's steps. */
    private inner class SeekStepPlayer(player: Player) : ForwardingPlayer(player) {
        /**
         * Both increments are read live from the outer fields, so a wrapper that is already
         * attached sees later changes.
         */
        override fun getSeekBackIncrement(): Long = rewindIncrementMs
        override fun getSeekForwardIncrement(): Long = fastForwardIncrementMs

        override fun seekBack() {
            // Clamped at 0: position 4,000 with a 10,000 step seeks to 0.
            seekTo((currentPosition - rewindIncrementMs).coerceAtLeast(0))
        }

        override fun seekForward() {
            val target = currentPosition + fastForwardIncrementMs
            // Duration caps the seek only when it is known (positive). For example, position
            // 50,000 with a step of 15,000 and duration 60,000 seeks to 60,000.
            seekTo(if (duration > 0) target.coerceAtMost(duration) else target)
        }
    }

    companion object {
        /**
         * Creates the manager and its notification channel (channelName and channelDescription are
         * string resources; 0 for no description).
         */
        @JvmStatic
        fun createWithNotificationChannel(
            context: Context,
            channelId: String,
            channelName: Int,
            channelDescription: Int,
            notificationId: Int,
            mediaDescriptionAdapter: MediaDescriptionAdapter,
            notificationListener: PlayerNotificationManager.NotificationListener?
        ): BALPlayerNotificationManager {
            // The manager is created before the builder so that its exoAdapter can be handed to
            // it.
            val manager = BALPlayerNotificationManager(context, mediaDescriptionAdapter)
            val builder = PlayerNotificationManager.Builder(context, notificationId, channelId)
                .setChannelNameResourceId(channelName)
                .setChannelDescriptionResourceId(channelDescription)
                .setMediaDescriptionAdapter(manager.exoAdapter)
            // The listener is optional; without one the builder keeps its own default.
            notificationListener?.let { builder.setNotificationListener(it) }
            manager.notificationManager = builder.build()
            return manager
        }
    }
}

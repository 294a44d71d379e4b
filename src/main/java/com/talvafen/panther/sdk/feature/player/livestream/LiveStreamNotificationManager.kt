/*
 * Shows a media-style playback notification for a live stream and relays its play and pause
 * buttons to the app. The adapter built in init reads the id, title, subtitle and image from
 * displayNotification on every call. Replacing it through updateLiveStream and then calling update
 * therefore redraws the notification for the new stream. Construction registers this object as a
 * broadcast receiver, and its onReceive posts PlayerStateEvent on EventBus. setPlayer attaches a
 * player to the notification, and onDestroy detaches it and unregisters the receiver.
 */
package com.talvafen.panther.sdk.feature.player.livestream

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

import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.player.livestream.LiveStreamPlayerManager.LivestreamDisplayNotification
import com.talvafen.panther.sdk.feature.player.notification.BALPlayerNotificationManager
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

@SuppressLint("UnspecifiedRegisterReceiverFlag")
internal class LiveStreamNotificationManager(
    private val context: Context,
    private var displayNotification: LivestreamDisplayNotification,
    token: MediaSessionCompat.Token,
    listener: PlayerNotificationManager.NotificationListener?
) : BroadcastReceiver() {

    private val notificationId = 1911
    /**
     * Placeholder art that setupMediaDescription uses until the first Glide load succeeds; after
     * that it holds the last loaded bitmap.
     */
    private var largeIcon: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.circle_transparent)

    private var notificationManager: BALPlayerNotificationManager

    init {
        val adapter = object : BALPlayerNotificationManager.MediaDescriptionAdapter {

            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                val intent = Intent(context, BALPlayerActivity::class.java)

                // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
                // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 111 instead of
                // creating another.
                return PendingIntent.getActivity(
                    context, 111, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            }

            override fun getCurrentId(): Int {
                return displayNotification.id
            }

            // Returns null at once and loads the image asynchronously. When the image arrives, it
            // is cached in largeIcon and passed to callback so the notification can show it later.
            override fun getCurrentLargeIcon(player: Player, callback: BALPlayerNotificationManager.BitmapCallback?): Bitmap? {
                Glide.with(context)
                    .asBitmap()
                    .memoryTreatment()
                    .load(displayNotification.imageUrl)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            e?.printStackTrace()
                            // Returning false lets Glide continue its normal failure handling, and
                            // the notification keeps its current icon.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            largeIcon = resource
                            callback?.onBitmap(resource!!)
                            return false
                        }
                    })
                    .submit()


                return null

            }

            override fun getCurrentContentText(player: Player): String? {
                // A null subtitle is shown as an empty string.
                return displayNotification.subtitle ?: ""

            }

            override fun getCurrentContentTitle(player: Player): String {
                return displayNotification.title

            }


        }

        val filters = IntentFilter()
        filters.addAction("com.google.android.exoplayer.pause")
        filters.addAction("com.google.android.exoplayer.play")

        // The overload that takes flags exists only from API 33. RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering these play and pause actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filters, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filters)
        }

        notificationManager =
            BALPlayerNotificationManager.createWithNotificationChannel(
                context,
                "playback_channel",
                com.talvafen.commons.R.string.bal_player_channel_name,
                0,
                notificationId,
                adapter,
                listener

            )

        // omit skip previous and next actions
        notificationManager.setMediaSessionToken(token)
        notificationManager.setColorized(true)
        notificationManager.setUseChronometer(false)
        notificationManager.setColor(com.talvafen.commons.R.color.balBgPrimary)
        notificationManager.setUseNextAction(false)
        notificationManager.setUsePreviousAction(false)
        notificationManager.setRewindIncrementMs(0)
        notificationManager.setFastForwardIncrementMs(0)
    }


    /**
     * unregisterReceiver throws if the receiver is not registered, so the exception is swallowed
     * and onDestroy can run more than once.
     */
    fun onDestroy() {
        notificationManager.setPlayer(null)
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            //ignore
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The id is read when the broadcast arrives, so after updateLiveStream the events carry
        // the new stream's id. true means play and false means pause.
        when (intent?.action) {
            "com.google.android.exoplayer.play" -> {
                EventBus.getDefault().post(EventBus.getDefault().post(PlayerStateEvent(displayNotification.id, true)))
            }
            "com.google.android.exoplayer.pause" -> {
                EventBus.getDefault().post(EventBus.getDefault().post(PlayerStateEvent(displayNotification.id, false)))
            }
        }
    }


    fun setPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /**
     * Fills the given bundle in place and returns that same bundle. The art may still belong to an
     * earlier stream if the new image has not loaded yet.
     */
    fun setupMediaDescription(bundle: Bundle): Bundle {
        bundle.putString(MediaMetadataCompat.METADATA_KEY_TITLE, displayNotification.title)
        bundle.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, displayNotification.subtitle)
        bundle.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, largeIcon)

        return bundle
    }

    fun update() {
        notificationManager.update()
    }

    /**
     * Only swaps the data; call update afterwards so the notification reads it again.
     */
    fun updateLiveStream(displayNotification: LivestreamDisplayNotification) {
        Timber.e("mantaps ${displayNotification.title}")
        this.displayNotification = displayNotification

    }

}

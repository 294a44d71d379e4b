/*
 * Owns the single Cast player, tracks whether a Cast session exists, and exchanges
 * custom-namespace messages with the receiver. init must run first: it creates the CastPlayer,
 * registers this class for session callbacks and sets the namespace. When a session appears,
 * listeners are told and a message callback is registered. loadItem starts a 10 ms timer that
 * measures how long the receiver takes to start playing. The timer stops when the receiver sends
 * the playing message or the session is lost, and launchPlayingDelayCountDown then lowers that
 * delay by 800 each second.
 */
package com.talvafen.panther.sdk.feature.player.cast

import android.annotation.SuppressLint
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.SystemClock

import com.talvafen.commons.api.pojo.response.playlistdetail.CastMessageItem
import com.talvafen.panther.sdk.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Manages the Cast player session, the messages sent to and received from the receiver and the playing delay.
 */
internal class BALCastPlayerManager : SessionAvailabilityListener {

    internal interface OnBALCastPlayerListener {
        fun onCastSessionAvailable()
        fun onCastSessionUnavailable()
    }

    private var listeners: MutableList<OnBALCastPlayerListener> = mutableListOf()

    var isCastPlayerReadyToPlay = false
    /**
     * Compared to the raw message text, so the quotes are part of the match.
     */
    private val playingMessage = "\"cp_playing\""

    @SuppressLint("StaticFieldLeak")
    private var castContext: CastContext? = null
    private var castSession: CastSession? = null
    lateinit var castPlayer: CastPlayer

    // Delay
    private var playingStartTime = 0L
    var playingDelay = 0L
    /**
     * Both handlers are bound to the Looper of the thread that builds the manager, and that is
     * where both runnables run.
     */
    private val mainHandler = Handler()
    /**
     * Repeats every 10 ms until removed, so playingDelay grows in real time. If started at 5000 ms
     * elapsed, it reads 1250 at 6250 ms.
     */
    private val delayRunnable: Runnable = object : Runnable {

        override fun run() {
            playingDelay = SystemClock.elapsedRealtime() - playingStartTime
            Timber.v("Player - Cast: Playing delay $playingDelay")
            mainHandler.postDelayed(this, 10)
        }
    }

    private var countDownFinished = false
    private val countDownHandler = android.os.Handler()
    /**
     * After its first run it repeats each second and cuts 800 from playingDelay. countDownFinished
     * marks that it has started running.
     */
    private val countDownRunnable: Runnable = object : Runnable {

        override fun run() {
            countDownFinished = true
            playingDelay -= 800
            countDownHandler.postDelayed(this, 1_000)
        }
    }

    private lateinit var namespace: String

    fun addCastPlayerListener(callback: OnBALCastPlayerListener) {
        listeners.add(callback)
    }

    private fun registerMessageCallbacks() {
        try {
            // namespace is lateinit, so a session that arrives before init sets it makes this
            // throw, and the catch logs the error.
            castSession?.setMessageReceivedCallbacks(namespace) { _, _, message ->
                Timber.v("Player - Cast: MessageReceived $message")
                if (message == playingMessage) {
                    isCastPlayerReadyToPlay = true
                    stopPlayingDelay()
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    internal fun resetPlayingDelay() {
        playingStartTime = 0L
        playingDelay = 0L
    }

    internal fun startPlayingDelay() {
        Timber.v("Player - Cast: Start calculating delay")
        playingStartTime = SystemClock.elapsedRealtime()
        mainHandler.post(delayRunnable)
    }

    /**
     * Returns before castPlayer is set when Cast is unavailable, so callers check
     * isCastPlayerInitialized before using it.
     */
    fun init(activity: Activity, callback: OnBALCastPlayerListener) {
        if (!isCastAvailable(activity)) return
        castContext = CastContext.getSharedInstance(activity)
        castPlayer = CastPlayer(castContext!!)
        castPlayer.setSessionAvailabilityListener(this)
        listeners.add(callback)
        namespace = "urn:x-cast:" + activity.getString(R.string.bal_cast_name_id)
    }

    fun isCastPlayerAvailable(): Boolean {
        return isCastPlayerInitialized() && castPlayer.isCastSessionAvailable && castSession != null
    }

    fun isCastPlayerInitialized(): Boolean {
        return ::castPlayer.isInitialized
    }

    fun launchPlayingDelayCountDown(): Long {
        // A delay of 2500 posts the countdown, which runs at once and leaves 1700, then 900 a
        // second later. The next call sees 900, which is below 1000, so it sets the delay to zero
        // and stops the countdown.
        if (playingDelay >= 1_000L) {
            if (!countDownFinished) countDownHandler.post(countDownRunnable)
        } else {
            playingDelay = 0L
            countDownHandler.removeCallbacks(countDownRunnable)
            countDownFinished = false
        }
        return playingDelay
    }

    fun loadItem(
        title: String? = null, artist: String? = null, artwork: String? = null,
        fileUrl: String, index: Int, startPositionMs: Long
    ) {
        val metadata =
            MediaMetadata.Builder().apply {
                title?.let { setTitle(it) }
                artist?.let { setArtist(it) }
                artwork?.let { setArtworkUri(Uri.parse(it)) }
            }
        val item = MediaItem.Builder()
            .setUri(fileUrl)
            .setMimeType(MimeTypes.AUDIO_WAV)
            .setMediaMetadata(metadata.build())
            .build()
        // The URL is always declared as WAV audio, and the delay timer starts right after the item
        // is handed to the player.
        castPlayer.setMediaItem(item, startPositionMs)
        startPlayingDelay()
    }

    fun mediaClientFinished(): Boolean {
        // A missing session or media client yields null, which never equals the finished reason,
        // so this returns false.
        return castSession?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED
    }

    /**
     * Update metadata shown on the Chromecast
     */
    fun updateMetadata(
        title: String? = null,
        subtitle: String? = null,
        artwork: String? = null,
        album: String? = null,
    ) {
        // Null arguments become empty strings, and subtitle is sent as the artist field.
        sendMessage(
            CastMessageItem(
                title = title ?: "",
                artist = subtitle ?: "",
                cover = artwork ?: "",
                album = album ?: "",
            )
        )
    }

    /**
     * Send message to Chromecast
     */
    private fun sendMessage(item: CastMessageItem) {
        val json = Gson().toJson(item, CastMessageItem::class.java)
        GlobalScope.launch(Dispatchers.Main) {
            // Uses the session manager's current session rather than castSession, and does nothing
            // when there is none.
            castContext?.sessionManager?.currentCastSession?.sendMessage(namespace, json)
        }
    }

    override fun onCastSessionAvailable() {
        castSession = castContext?.sessionManager?.currentCastSession
        listeners.forEach { it.onCastSessionAvailable() }
        // Listeners are notified before the receiver's messages are subscribed to.
        registerMessageCallbacks()
    }

    override fun onCastSessionUnavailable() {
        castSession = null
        listeners.forEach { it.onCastSessionUnavailable() }
        // Only the measuring timer is removed here, and the countdown handler keeps whatever it
        // has posted.
        stopPlayingDelay()
        playingStartTime = 0L
        playingDelay = 0L
    }

    fun onDestroy() {
        playingStartTime = 0L
        playingDelay = 0L
        // Replacing the list drops every listener, including the one passed to init.
        listeners = mutableListOf()
        mainHandler.removeCallbacks(delayRunnable)
        countDownHandler.removeCallbacks(countDownRunnable)
        countDownFinished = false
        // Skipped if init returned early and castPlayer was never set.
        if (isCastPlayerInitialized()) castPlayer.release()
        castContext = null
        castSession = null
    }

    fun removeCastPlayerListener(callback: OnBALCastPlayerListener) {
        try {
            // Removes only the first occurrence if the same callback was added twice.
            listeners.remove(callback)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun resumePlayingDelay() {
        // Keeps the old playingStartTime, so stopped time counts too: stopped at 1200 and resumed
        // 3 s later, the next tick reads about 4200.
        if (!isCastPlayerReadyToPlay) mainHandler.post(delayRunnable)
    }

    fun stopPlayingDelay() {
        Timber.v("Player - Cast: Finish calculating delay")
        mainHandler.removeCallbacks(delayRunnable)
    }

    companion object {

        /**
         * Thread-safe synchronized singleton
         */
        val instance: BALCastPlayerManager by lazy {
            // lazy uses synchronized initialization by default, and the holder object creates the
            // manager on first access.
            InstanceHolder.instance
        }

        private object InstanceHolder {
            val instance = BALCastPlayerManager()
        }
    }

    private fun isNotTelevision(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION
    }

    private fun isCastAvailable(context: Context): Boolean {
        val castAvailable = isNotTelevision(context) &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS
        // getSharedInstance throws when Cast cannot be set up on the device, so any exception
        // turns the check false.
        return try {
            CastContext.getSharedInstance(context)
            castAvailable
        } catch (ignored: Exception) {
            false
        }
    }
}

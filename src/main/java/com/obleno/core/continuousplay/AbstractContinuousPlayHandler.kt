/*
 * Tracks playback of a list of ads during continuous play and turns it into progress, mute and
 * unmute reports. startMonitoring posts the subclass's verificationRunnable on the main looper,
 * and it repeats every VERIFICATION_PERIOD until stopMonitoring. Each run reads played time from
 * the ContinuousPlayTimer, converts it to a fraction of the current ad's duration, and turns newly
 * crossed playhead positions into events and tracking reports. The per-ad lists are indexed by
 * currentAdIndex. Subclasses supply the runnable, the timer, the event sinks and the firing check.
 */
package com.obleno.core.continuousplay

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

import androidx.annotation.VisibleForTesting

import com.ad.core.AdSDK
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adBaseManager.internal.ImpressionsAndTrackingsReporting
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.ad.core.module.ModuleEvent
import com.obleno.common.log.AdLogger
import com.obleno.core.module.ModuleEventImpl
import com.obleno.core.state.isActivePlaying

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

abstract class AbstractContinuousPlayHandler(val adsList: List<AdDataForModules>) : ContinuousPlayController, AdBaseManagerForModules {

    companion object {
        /**
         * Delay before each verification run; VerificationRunnable also uses it to schedule its
         * next run.
         */
        const val VERIFICATION_PERIOD = 500L // ms
        /**
         * Played time within this many seconds of the duration counts as full progress, so a
         * reading slightly short of the end still reaches 1.0.
         */
        const val COMPLETE_QUARTILE_TOLERANCE = 0.30 // seconds
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var isMute: Boolean? = null
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var systemVolume: Int = 0
    /**
     * -1 means no current ad; each per-index lookup checks for it or uses getOrNull.
     */
    internal var currentAdIndex = -1

    // store list of ad durations and states for verification
    internal val adDurationList: MutableList<Double> = arrayListOf()
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal val adStateList: MutableList<AdEvent.Type.State> = arrayListOf()
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal val adStartedPlaying: MutableList<Boolean> = arrayListOf()

    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * JvmName keeps the property's generated getter from clashing on the JVM with the overriding
     * getImpressionsAndTrackingsReporting below.
     */
    @get:JvmName("impressionsAndTrackingsReportingValue") var impressionsAndTrackingsReporting = ImpressionsAndTrackingsReporting()
    override fun getImpressionsAndTrackingsReporting(): ImpressionsAndTrackingsReporting = impressionsAndTrackingsReporting

    // PLAYHEAD VERIFICATION
    internal val isVerificationRunning = AtomicBoolean(false)

    private val playheadPositions = PlayheadPositions()

    abstract val verificationRunnable: VerificationRunnable

    abstract override fun getContinuousPlay(): ContinuousPlayTimer?
    abstract override fun setContinuousPlay(continuousPlayTimer: ContinuousPlayTimer?)

    /**
     * Prefers the stored adDurationList entry, falls back to the ad's own duration, then 0.0.
     */
    internal fun getCurrentAdDuration(): Double {
        if (currentAdIndex == -1) {
            return 0.0
        }
        return adDurationList.getOrNull(currentAdIndex)
            ?: adsList.getOrNull(currentAdIndex)?.duration
            ?: 0.0
    }

    /**
     * Returns without notifying if there is no current ad or if either list lacks an entry for it.
     */
    internal fun notifyCurrentAd() {
        if (currentAdIndex == -1) return
        val ad = adsList.getOrNull(currentAdIndex) ?: return
        val adState = adStateList.getOrNull(currentAdIndex) ?: return
        val isFiringEnabled = isAdFiringEnabled(currentAdIndex)

        notifyEvent(ContinuousPlayEvent(adState, ad))
        impressionsAndTrackingsReporting.reportTrackings(this, ad, adState, isFiringEnabled)
    }

    fun checkCurrentAdQuartiles(currentPlayedDuration: Double) {
        if (currentAdIndex == -1) {
            return
        }
        val totalDuration = getCurrentAdDuration()
        // Written as a negation so that a NaN duration is rejected along with zero and negative
        // ones.
        if (!(totalDuration > 0.0)) {
            return
        }
        // With a duration of 15.0, 14.8 played gives a difference of 0.2, under 0.30, so 1.0; 7.5
        // played gives 0.5.
        val progressFraction = if (abs(currentPlayedDuration - totalDuration) < COMPLETE_QUARTILE_TOLERANCE) {
            1.0
        } else {
            (currentPlayedDuration / totalDuration)
        }
        val newProgressPositions = playheadPositions.playHeadChanged(progressFraction)

        val lastPositionState = adStateList.getOrNull(currentAdIndex)
        val hasError = lastPositionState == AdEvent.Type.State.PlaybackError
        // No position events while the current ad's recorded state is PlaybackError.
        if (!hasError && newProgressPositions != null) {
            fireProgressPositions(newProgressPositions)
        }
    }

    /**
     * Returns null when there is no timer or when the timer reset after a seek or stop, so
     * quartiles are only checked on a valid reading.
     */
    internal fun checkNow(): Unit? {
        val newPositionMs = continuousPlay?.checkNow() ?: return null
        // here also report PROGRESS 25,50,75,100
        checkCurrentAdQuartiles(newPositionMs)
        return Unit
    }

    abstract fun notifyEvent(event: AdEvent)

    abstract fun notifyModuleEvent(event: ModuleEvent)

    abstract fun isAdFiringEnabled(currentAdIndex: Int): Boolean

    /**
     * Only NORMAL ads are exposed, but currentAdIndex still indexes the full adsList.
     */
    override fun getAds(): List<AdDataForModules> {
        return adsList.filter { it.adFormat == AdFormat.NORMAL }
    }

    fun getMasterVolume(): Int {
        // 5 is returned when no application context is available; that case is logged as critical.
        var streamVolume = 5
        AdSDK.applicationContext?.run {
            streamVolume = (getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(
                AudioManager.STREAM_MUSIC)
        } ?: AdLogger.logCritical("Context required when getting master volume ! Have you initialized the SDK  ?")
        return streamVolume
    }

    override fun startMonitoring() {
        // The flag stops repeated starts from posting a second chain of runs.
        if (isVerificationRunning.get()) return
        mainHandler.postDelayed(verificationRunnable, VERIFICATION_PERIOD)
        isVerificationRunning.set(true)
    }

    override fun stopMonitoring() {
        if (!isVerificationRunning.get()) return
        mainHandler.removeCallbacks(verificationRunnable)
        isVerificationRunning.set(false)
    }

    /**
     * Same two checks as a verification run, without rescheduling.
     */
    internal fun onRun() {
        checkNow()
        checkVolume()
    }

    open fun checkVolume() {
    }

    internal fun fireProgressPositions(positions: List<AdEvent.Type.Position>) {
        val ad = adsList.getOrNull(currentAdIndex) ?: return
        positions.forEach { position ->
            notifyEvent(ContinuousPlayEvent(position, ad))
            // The current duration is passed for every position so each tracking is reported
            // against the current ad's duration.
            impressionsAndTrackingsReporting.reportTrackings(this, ad, getCurrentAdDuration(), position, isAdFiringEnabled(currentAdIndex))
        }
    }

    internal fun handleVolumeChange(volume: Float) {
        val currentAd = adsList.getOrNull(currentAdIndex)

        // The module event goes out even without a current ad; only the trackings below need one.
        notifyModuleEvent(ModuleEventImpl(AdEvent.Type.Other.VolumeChanged, this, currentAd, mapOf(AdEvent.ExtraAdDataKeys.EVENT_VOLUME_KEY.rawValue to volume)))
        if (currentAd == null) {
            return
        }
        val isAdFiringEnabled = isAdFiringEnabled(currentAdIndex)
        val hasStartedPlaying = adStartedPlaying.getOrNull(currentAdIndex) ?: false
        val adState = adStateList.getOrNull(currentAdIndex)

        // The mute flag flips regardless, but trackings fire only once the ad has started and its
        // state counts as actively playing.
        val hasState = hasStartedPlaying && adState != null && adState.isActivePlaying()

        // Unmute needs both player and system volume above zero; mute triggers when either is
        // zero. With isMute true, volume 0.5 and systemVolume 0, nothing changes.
        if (isMute == true && volume > 0f && systemVolume > 0) {
            // we unmuted
            isMute = false
            if (hasState) {
                impressionsAndTrackingsReporting.reportTrackings(this, currentAd, Tracking.EventType.UNMUTE, Tracking.MetricType.LINEAR_AD_METRIC, isAdFiringEnabled)
            }
        } else if (isMute == false && (volume == 0f || systemVolume == 0)) {
            isMute = true
            if (hasState) {
                impressionsAndTrackingsReporting.reportTrackings(this, currentAd, Tracking.EventType.MUTE, Tracking.MetricType.LINEAR_AD_METRIC, isAdFiringEnabled)
            }
        }
    }
}

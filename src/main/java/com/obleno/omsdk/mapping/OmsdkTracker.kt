/*
 * Maps ad playback callbacks onto an Open Measurement ad session, its ad events and its media
 * events, all built once from injected factories at construction. Each public callback launches a
 * coroutine on the main dispatcher, so those calls run one after another on the main thread in
 * launch order. onLoaded starts the session when the subclass's onStartTracking agrees, then
 * reports the load; user interactions that arrive before that start are queued in pendingStates
 * and replayed by startTracking. shutDown finishes the session and sets finished, after which
 * impressions are refused and interactions dropped. Missing session parts turn calls into no-ops
 * and are reported as analytics error events.
 */
package com.obleno.omsdk.mapping

import androidx.annotation.VisibleForTesting

import com.ad.core.AdSDK
import com.ad.core.utils.phone.UtilsPhone
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.AdSession
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ErrorType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import com.iab.omid.library.adswizz.adsession.media.InteractionType

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class OmsdkTracker(
    omsdkAdSessionFactory: AdSessionFactory, omsdkAdEventsFactory: AdEventsFactory,
    omsdkMediaEventsFactory: OmsdkMediaEventsFactory, verificationScriptResources: List<VerificationScriptResource>,
    omsdkTrackerData: OmsdkTrackerData, private val creativeType: CreativeType, impressionType: ImpressionType) {

    companion object {
        const val TAG = "OmsdkTracker"
    }

    internal var started = false
    internal var finished = false
    private var sentImpression: Boolean = false

    /**
     * Null when the factory cannot build a native session; every later use goes through a safe
     * call, so a null session silences session start, error and finish.
     */
    internal val adSession: AdSession? =
        omsdkAdSessionFactory.createNative(verificationScriptResources, creativeType, impressionType)
    /**
     * Built only from a non-null session; when it ends up null, for either reason, an error event
     * is logged once here, and onLoaded and onImpression log their own errors if they are called.
     */
    internal val adEvents: OmsdkAdEvents? = adSession?.let {
        omsdkAdEventsFactory.create(it)
    }.also { if(it == null){
            val eventName = "omsdk-bad-adEvents"
            val eventData = mutableMapOf<String, String>()
            AdSDK.analytics?.log(AnalyticsEvent(eventName, "OMSDK", AnalyticsCollector.Level.ERROR, eventData) )
        }
    }

    /**
     * Same pattern as adEvents: a null value makes every media callback a no-op, with one error
     * event logged at construction.
     */
    internal val mediaEvents: OmsdkMediaEvents? = adSession?.let {
        omsdkMediaEventsFactory.create(it)
    }.also { if(it == null){
        val eventName = "omsdk-bad-media-events"
        val eventData = mutableMapOf<String, String>()
        AdSDK.analytics?.log(AnalyticsEvent(eventName, "OMSDK", AnalyticsCollector.Level.ERROR, eventData) )
    }
    }

    /**
     * Main is a single-threaded dispatcher, so the flags and pendingStates touched from launched
     * coroutines are not changed concurrently by those coroutines.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + CoroutineName(TAG))
    private val skipDelaySec: Float = omsdkTrackerData.skipDelaySeconds

    /**
     * Typed Any, but the shown code only ever adds InteractionType; startTracking rejects anything
     * else.
     */
    internal val pendingStates = arrayListOf<Any>()


    /**
     * True only between startTracking and shutDown; started alone stays true after finishing.
     */
    @VisibleForTesting
    internal val isSessionActive: Boolean
        get() {
            return started && !finished
        }

    /**
     * Also false after shutDown without a start, so late interactions are dropped instead of
     * queued.
     */
    @VisibleForTesting
    internal fun notStarted(): Boolean {
        return !started && !finished
    }

    /**
     * Decides in onLoaded whether the session starts now; returning false leaves started unset, so
     * interactions keep being queued.
     */
    abstract fun onStartTracking(): Boolean

    open fun onLifecycleDestroy() {}

    /**
     * Public so callers can report a session that could not start; the error field carries the
     * missing-video-view code as a string.
     */
    fun logSessionStartError(){
        val eventName = "omsdk-adSession-start-error"
        val eventData = mutableMapOf<String, String>()
        eventData["error"] = SDKError.SDKErrorCode.MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR.rawValue.toString()
        AdSDK.analytics?.log(AnalyticsEvent(eventName, "OMSDK", AnalyticsCollector.Level.ERROR, eventData) )
    }

    private fun logAdLoadedError() {
        val eventData = mutableMapOf<String, String>()
        eventData["error"] = SDKError.SDKErrorCode.MISSING_OMID_AD_EVENTS.rawValue.toString()
        AdSDK.analytics?.log(AnalyticsEvent("omsdk-adLoaded-error", "OMSDK", AnalyticsCollector.Level.ERROR, eventData) )
    }

    private fun logAdLoadedOk() {
        AdSDK.analytics?.log(AnalyticsEvent("omsdk-adLoaded-ok", "OMSDK", AnalyticsCollector.Level.INFO, emptyMap()) )
    }

    private fun logImpressionError() {
        val eventData = mutableMapOf<String, String>()
        eventData["error"] = SDKError.SDKErrorCode.AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT.rawValue.toString()
        AdSDK.analytics?.log(AnalyticsEvent("omsdk-impression-error", "OMSDK", AnalyticsCollector.Level.ERROR, eventData) )
    }

    private fun logImpressionOk() {
        val eventData = mutableMapOf<String, String>()
        AdSDK.analytics?.log(AnalyticsEvent("omsdk-impression-ok", "OMSDK", AnalyticsCollector.Level.INFO, eventData) )
    }

    private fun logSessionFinish() {
        AdSDK.analytics?.log(AnalyticsEvent("omsdk-adSession-finish", "OMSDK", AnalyticsCollector.Level.INFO, emptyMap()) )
    }

    private fun handleVolumeChange(newVolume: Float) {
        DefaultLogger.i(TAG, "handleVolumeChange() Calling OMSDK audioEvents.volumeChange(newVolume = [$newVolume])")
        mediaEvents?.volumeChange(newVolume)
    }

    // Interactions before the session starts are queued and replayed by startTracking()
    private fun processInteractionType(type: InteractionType) {
        // Checked in this order: before start the interaction is queued, during the session it is
        // sent, and after shutDown it is only logged.
        when {
            notStarted() -> {
                pendingStates.add(type)
            }
            isSessionActive -> {
                mediaEvents?.adUserInteraction(type)
            }
            else -> {
                DefaultLogger.d(TAG, "Dropping InteractionType: $type as the ad session is finished")
            }
        }
    }

    fun onComplete() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onComplete(): Calling OMSDK mediaEvents.complete()")
            mediaEvents?.complete()
        }
    }

    fun onError(msg: String) {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onError(): Calling OMSDK adSession?.error($msg)")
            adSession?.error(ErrorType.VIDEO, msg)
        }
    }

    fun onFirstQuartile() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onFirstQuartile(): Calling OMSDK mediaEvents.firstQuartile()")
            mediaEvents?.firstQuartile()
        }
    }

    fun onImpression() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onImpression(): Calling OMSDK adEvents?.impressionOccurred()")
            // Allows at most one impression per tracker and none after shutDown or without ad
            // events; each refusal is logged as an error.
            if (sentImpression || finished || adEvents == null) {
                logImpressionError()
            } else {
                adEvents.impressionOccurred()
                sentImpression = true
                logImpressionOk()
            }
        }
    }

    fun onLoaded(videoDuration: Double, autoPlay: Boolean) {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onLoaded(): Calling OMSDK adEvents?.loaded()")
            // Session start, including the replay of queued interactions, happens before loaded is
            // reported.
            if (onStartTracking()) {
                startTracking()
            }
            if (adEvents == null) {
                logAdLoadedError()
            } else {
                // skipDelaySec comes from OmsdkTrackerData and is passed unchanged, with the
                // creative type fixed at construction.
                adEvents.loaded(creativeType, skipDelaySec, autoPlay)
                logAdLoadedOk()
            }
        }
    }

    fun onMidpoint() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onMidpoint(): calling OMSDK mediaEvents.midpoint()")
            mediaEvents?.midpoint()
        }
    }

    fun onPause() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onPause(): Calling OMSDK metricsManager.onPause()")
            mediaEvents?.pause()
        }
    }

    /**
     * Volume changes pass straight to media events with no check of the session state, unlike user
     * interactions.
     */
    fun onPlayerVolumeChange(volume: Float) {
        coroutineScope.launch {
            handleVolumeChange(volume)
        }
    }

    fun onResume() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onResume(): Calling OMSDK metricsManager.onResume())")
            mediaEvents?.resume()
        }
    }

    fun onSkip() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onSkip(): Calling OMSDK metricsManager.onSkip()")
            mediaEvents?.skipped()
        }
    }

    fun onStart(videoDuration: Double, volume: Float) {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onStart(): Calling OMSDK mediaEvents.start()")
            mediaEvents?.start(videoDuration, volume)
        }
    }

    fun onThirdQuartile() {
        coroutineScope.launch {
            DefaultLogger.i(TAG, "onThirdQuartile(): Calling OMSDK mediaEvents.thirdQuartile()")
            mediaEvents?.thirdQuartile()
        }
    }

    fun onUserInteraction(interactionType: InteractionType) {
        coroutineScope.launch {
            processInteractionType(interactionType)
        }
    }

    fun shutDown() {
        coroutineScope.launch {
            DefaultLogger.d(TAG, "shutdown(): Calling OMSDK adSession.finish()")
            adSession?.let {
                logSessionFinish()
                it.finish()
            }
            // Set even when there is no session, so onImpression and interactions stop regardless;
            // started is left unchanged.
            finished = true
            // release the wrapped OMSDK media events
            mediaEvents?.mediaEvents = null
        }
    }

    /**
     * Called from onLoaded on the main dispatcher; sets started before the replay loop so each
     * queued interaction is forwarded rather than re-queued, which also keeps the list unchanged
     * while it is iterated.
     */
    internal fun startTracking() {
        DefaultLogger.i(TAG, "startTracking(): Calling OMSDK adSession?.start()")
        adSession?.let {
            AdSDK.analytics?.log(AnalyticsEvent("omsdk-adSession-start", "OMSDK", AnalyticsCollector.Level.INFO, emptyMap()) )
            it.start()
        }
        started = true

        // If shutDown already ran, finished is true and replayed interactions are dropped by
        // processInteractionType.
        for (event in pendingStates) {
            when (event) {
                is InteractionType -> processInteractionType(event)
                else -> {
                    // Unknown entries stop the replay with an exception in debuggable builds,
                    // leaving the list uncleared; other builds log and continue.
                    if (UtilsPhone.isDebuggable()) {
                        throw IllegalArgumentException("Unknown pending state: [${event}]")
                    } else {
                        DefaultLogger.d(
                            TAG,
                            "Unknown pending state: [${event}]"
                        )
                    }
                }
            }
        }
        // Cleared so a second startTracking call does not replay the same interactions.
        pendingStates.clear()
    }

}

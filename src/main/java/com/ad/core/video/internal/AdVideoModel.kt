/*
 * Per-view model that ties one video view id to the SDK. It forwards playback, buffering, size,
 * click-through and app-state events to a weakly held listener. It also reports clicks,
 * collapse/expand tracking and PAL nonce signals through the ad manager and ad data assigned to
 * it. initializeModel subscribes to AdSDK foreground changes and registers the model in
 * VideoRegistry under videoViewId, and cleanupModel undoes this and resets the flag so the model
 * can be initialized again. Tracking and PAL calls do nothing while adBaseManagerForModules or
 * adDataForModules is null.
 */
package com.ad.core.video.internal

import android.view.MotionEvent
import android.view.Surface
import androidx.annotation.VisibleForTesting
import com.ad.core.AdSDK
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.AnalyticsEventKt.defaultAnalyticsParams
import com.ad.core.macro.UrlEventDispatcher
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.video.AdVideoState
import com.obleno.core.video.VideoRegistry
import java.lang.ref.WeakReference

class AdVideoModel(internal val videoViewId: Int) : AdVideoModelInterface, AdSDK.Listener {

    @VisibleForTesting
    internal var listener: WeakReference<AdVideoModelInterface.Listener>? = null
    /**
     * Changed only by setSurface, clearSurface and cleanupModel.
     */
    internal var videoSurface: Surface? = null
        private set
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
    internal var adDataForModules: AdDataForModules? = null
    /**
     * Guards initializeModel so a repeated call neither adds a second SDK listener nor
     * re-registers; cleared by cleanupModel.
     */
    internal var initialized = false
    internal var videoState: AdVideoState = AdVideoState.NORMAL

    /**
     * The listener is told last, after the model has left the registry and stopped listening to
     * the SDK.
     */
    override fun cleanupModel() {
        this.initialized = false

        // cleanup
        this.videoSurface = null
        AdSDK.removeListener(this)
        VideoRegistry.detachSurface(this.videoViewId)
        VideoRegistry.videoModels.remove(this.videoViewId)

        // notify
        this.listener?.get()?.onCleanupFinished(this.videoViewId)
    }

    override fun clearSurface() {
        VideoRegistry.detachSurface(this.videoViewId)
        this.videoSurface = null
    }

    override fun fireClickTrackingUrls() {
        // Null ad data fires nothing; each URL is macro-expanded against the manager, with the two
        // optional arguments left null.
        val urls = this.adDataForModules?.allVideoClickTrackingUrlStrings
        urls?.forEach { urlString ->
            UrlEventDispatcher.fireWithMacroExpansion(
                    urlString,
                    adBaseManagerForModules,
                    null,
                    null,
                )
        }

        // The rest of the click handling needs the manager; video click reporting and the
        // analytics event also need ad data.
        adBaseManagerForModules?.run {
            this.palNonceHandler?.sendAdClick()

            // video click reporting
            this@AdVideoModel.adDataForModules?.let {
                this.impressionsAndTrackingsReporting.reportVideoClickUrls(
                    this,
                    it,
                )

                // analytics
                val clickParams = mutableMapOf<String, Any?>().apply {
                    this.putAll(
                        defaultAnalyticsParams(
                            this@run,
                            it,
                            null,
                        )
                    )
                }
                val event = AnalyticsEvent(
                    "ad-video-view-click",
                    "ADREP",
                    AnalyticsCollector.Level.INFO,
                    clickParams,
                    this@run.analyticsLifecycle?.customData?.params?.toMap(),
                )
                // Logged only when AdSDK.analytics is non-null.
                AdSDK.analytics?.log(event)
            }
        }
    }

    override fun initializeModel() {
        if (!this.initialized) {
            this.initialized = true

            // notify
            this.listener?.get()?.onInitializationFinished(this.videoViewId)

            // init
            val sdk = AdSDK
            sdk.addListener(this)

            // notify
            this.listener?.get()?.onAppStateChanged(this.videoViewId, AdSDK.isInForeground)

            // register
            VideoRegistry.registerVideoModel(this.videoViewId, this)
        }
    }

    override fun notifyMotionEventUp(event: MotionEvent) {
        adBaseManagerForModules?.palNonceHandler?.run {
            this.sendTouch(event)
        }
    }

    override fun onUpdateProcessState(foreground: Boolean) {
        // AdSDK.Listener callback that relays the foreground flag tagged with this view's id.
        this.listener?.get()?.onAppStateChanged(this.videoViewId, foreground)
    }

    override fun setAdVideoState(state: AdVideoState) {
        // State is stored and pushed to the registry before any tracking, so both reflect it even
        // when no event fires.
        this.videoState = state

        // store adVideoState
        VideoRegistry.didChangedVideoState(this.videoViewId, state)

        // fire collapse/expand tracking
        val updatedVideoState = this.videoState
        // Only COLLAPSED and EXPANDED fire tracking; for example, COLLAPSED reports
        // PLAYER_COLLAPSE as a linear ad metric, while NORMAL just updates state.
        when (updatedVideoState) {
            AdVideoState.COLLAPSED, AdVideoState.EXPANDED -> {
                adBaseManagerForModules?.run {
                    this@AdVideoModel.adDataForModules?.let {
                        this.impressionsAndTrackingsReporting.reportTrackings(
                            this,
                            it,
                            when (updatedVideoState) {
                                AdVideoState.COLLAPSED -> Tracking.EventType.PLAYER_COLLAPSE
                                else -> Tracking.EventType.PLAYER_EXPAND
                            },
                            Tracking.MetricType.LINEAR_AD_METRIC,
                            true
                        )
                    }
                }
            }
            else -> { }
        }
    }

    override fun setListener(listener: AdVideoModelInterface.Listener?) {
        // Null clears the listener; otherwise it is wrapped in a new WeakReference.
        this.listener = listener?.let { WeakReference(it) }
    }

    override fun setSurface(surface: Surface) {
        this.videoSurface = surface
        // The surface is stored before the registry is asked to attach this model.
        VideoRegistry.attachSurface(this.videoViewId, this)
    }

    internal fun changeVideoClickThrough(clickThrough: String?) {
        this.listener?.get()?.onVideoClickThroughChanged(this.videoViewId, clickThrough)
    }

    internal fun onVideoBufferingEnd() {
        this.listener?.get()?.onVideoBufferingEnd(this.videoViewId)
    }

    internal fun onVideoBufferingStart() {
        this.listener?.get()?.onVideoBufferingStart(this.videoViewId)
    }

    internal fun onVideoEnded() {
        // The PAL playback-end signal goes out before the listener is notified.
        this.adBaseManagerForModules?.run {
            this.palNonceHandler?.sendPlaybackEnd()
        }

        // notify
        this.listener?.get()?.onVideoEnded(this.videoViewId)
    }

    internal fun onVideoPlayStateChanged(playState: AdVideoPlayState) {
        this.listener?.get()?.onVideoPlayStateChanged(this.videoViewId, playState)
    }

    internal fun onVideoSizeChanged(width: Int, height: Int) {
        this.listener?.get()?.onVideoSizeChanged(this.videoViewId, width, height)
    }

    internal fun onVideoStarted() {
        // The PAL playback-start signal goes out before the listener is notified.
        this.adBaseManagerForModules?.run {
            this.palNonceHandler?.sendPlaybackStart()
        }

        // notify
        this.listener?.get()?.onVideoStarted(this.videoViewId)
    }
}

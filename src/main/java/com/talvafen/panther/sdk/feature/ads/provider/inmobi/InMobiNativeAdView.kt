/*
 * Hosts one InMobi native ad inside a LinearLayout that stays hidden until an ad is loaded and
 * bound. loadAdViaProvider parses the provider id as a numeric placement and, on the main-thread
 * scope, builds an InMobiNative whose listener drives everything else. A successful load goes to
 * bindAd, which inserts the SDK's primary view, fills the title, description, CTA and icon with
 * fallbacks, and reports a display event. Failures at any step go through hideAd. The nativeAd
 * reference, the stored ids and the coroutine job are shared state that cleanup tears down.
 */
package com.talvafen.panther.sdk.feature.ads.provider.inmobi

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager
import com.talvafen.panther.sdk.databinding.InmobiNativeAdViewBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.ads.domain.AdResult
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.ads.listeners.VideoEventListener
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class InMobiNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToParent true adds the layout's children to this view during
     * construction, so the view fields below can read from the binding right away.
     */
    private val binding = InmobiNativeAdViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // View references using ViewBinding
    private val titleView: TextView = binding.txtTitle
    private val descriptionView: TextView = binding.txtDescription
    private val iconView: ImageView = binding.imgIcon
    private val ctaButton: MaterialButton = binding.ctaButton
    private val highTitleView: TextView = binding.txtTitleHigh

    // Coroutine scope for managing ad loading lifecycle
    private val job: CompletableJob = Job()
    /**
     * The scope runs on the main dispatcher and is tied to job. Once cleanup cancels job, any
     * later scope.launch in loadAdViaProvider is cancelled before its body runs, so cleanup ends
     * this view's use.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // Store InMobi native reference
    private var nativeAd: InMobiNative? = null
    private var onVideoCompleted: (() -> Unit)? = null

    // For analytics tracking
    private var placementId: String? = null
    /**
     * These ids are set on every load and are read by trackAnalyticsEvent when an event fires, not
     * when the ad was created.
     */
    private var adProviderId: String? = null

    init {
        // Set default layout params
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The view stays gone until bindAd calls visible() on a successful bind.
        gone() // Hide by default
    }

    /** Load InMobi native ad with callback */
    fun loadAdViaProvider(
        adProviderId: String,
        placementId: String,
        onVideoCompleted: (() -> Unit)? = null,
        callback: (InMobiNative, AdResult) -> Unit,
    ) {
        // InMobiNative is built with an Activity. A wrapped context, such as a ContextThemeWrapper
        // around an Activity, fails this cast, and the view is hidden without invoking callback.
        val activity = context as? Activity
        if (activity == null) {
            Timber.e("[INMOBI_VIEW] Context is not an Activity")
            hideAd()
            return
        }

        // The ids are stored before the launch so that listener callbacks and analytics can see
        // them.
        this.placementId = placementId
        this.adProviderId = adProviderId
        this.onVideoCompleted = onVideoCompleted

        scope.launch {
            try {
                // The InMobi placement comes from adProviderId, not placementId. For example,
                // "1234567890" becomes 1234567890L, but "abc" gives null, and then the view is
                // hidden and callback is never called.
                val placementIdInt = adProviderId.toLongOrNull()
                if (placementIdInt == null) {
                    Timber.e("[INMOBI_VIEW] Invalid placement ID: $adProviderId")
                    hideAd()
                    return@launch
                }

                Timber.d("[INMOBI_VIEW] Loading ad with placement ID: $placementIdInt for: $placementId")

                // The listener methods call hideAd, bindAd and callback, which touch views. They
                // rely on the SDK delivering these events on the main thread.
                nativeAd = InMobiNative(
                    activity,
                    placementIdInt,
                    object : NativeAdEventListener() {
                        override fun onAdClicked(nativeAd: InMobiNative) {
                            Timber.d("[INMOBI_VIEW] Ad clicked for: $placementId")
                            trackAnalyticsEvent(activity, AdAnalyticsEventManager.EventType.AD_CLICKED)
                        }

                        override fun onAdFullScreenDismissed(nativeAd: InMobiNative) {
                            Timber.d("[INMOBI_VIEW] Ad full screen dismissed")
                        }

                        override fun onAdFullScreenDisplayed(nativeAd: InMobiNative) {
                            Timber.d("[INMOBI_VIEW] Ad full screen displayed")
                        }

                        override fun onAdLoadFailed(
                            nativeAd: InMobiNative,
                            status: InMobiAdRequestStatus
                        ) {
                            Timber.e("[INMOBI_VIEW] Ad load failed for: $placementId - ${status.message}")
                            hideAd()
                            // Callers get the status message, or "Load failed" when the message is
                            // null, along with the InMobiNative instance.
                            callback(nativeAd, AdResult.Failed(status.message ?: "Load failed"))
                        }

                        override fun onAdLoadSucceeded(
                            nativeAd: InMobiNative,
                            adMetaInfo: AdMetaInfo
                        ) {
                            super.onAdLoadSucceeded(nativeAd, adMetaInfo)
                            Timber.d("[INMOBI_VIEW] Ad loaded successfully for: $placementId")
                            // bindAd runs before callback, so by the time the caller hears Success
                            // the view is either populated or hidden by a bind failure.
                            bindAd(nativeAd, activity)
                            callback(nativeAd, AdResult.Success)
                        }
                    }
                )

                // Set video event listener if callback is provided
                if (onVideoCompleted != null) {
                    // This listener is registered only when a completion lambda is given. Both
                    // completion and skip invoke the same lambda, so the caller cannot tell them
                    // apart.
                    nativeAd?.setVideoEventListener(object : VideoEventListener() {
                        override fun onAudioStateChanged(nativeAd: InMobiNative, isAudioMuted: Boolean) {
                            Timber.d("[INMOBI_VIEW] Audio state changed: muted=$isAudioMuted")
                        }

                        override fun onVideoCompleted(nativeAd: InMobiNative) {
                            Timber.d("[INMOBI_VIEW] Video playback completed")
                            onVideoCompleted.invoke()
                        }

                        override fun onVideoSkipped(nativeAd: InMobiNative) {
                            Timber.d("[INMOBI_VIEW] Video skipped by user")
                            onVideoCompleted.invoke()
                        }
                    })
                }

                // Load results come through the listener above, not from this call.
                nativeAd?.load()
            } catch (e: Exception) {
                // This catch covers only construction, listener setup and the load() call.
                // Exceptions thrown later inside listener callbacks are outside it, and bindAd
                // guards itself.
                Timber.e(e, "[INMOBI_VIEW] Exception loading ad for: $placementId")
                hideAd()
            }
        }
    }

    /** Bind loaded InMobi ad to the hybrid view */
    private fun bindAd(inmobiNative: InMobiNative, activity: Activity?) {
        try {
            // If the ad is not ready, binding stops and the view is hidden. The caller's callback
            // still follows in onAdLoadSucceeded.
            if (!inmobiNative.isReady) {
                Timber.w("[INMOBI] Ad not ready, cannot display")
                hideAd()
                return
            }

            // Programmatically add InMobi's rendered view to container
            val primaryView = inmobiNative.getPrimaryViewOfWidth(
                context,
                binding.adContent,
                binding.rootAd,
                resources.displayMetrics.widthPixels
            )

            // Add the InMobi rendered view to our container
            binding.adContent.removeAllViews()
            // The content container is cleared first, so binding again replaces the SDK view
            // instead of stacking a second one.
            binding.adContent.addView(primaryView)
            Timber.d("[INMOBI] Primary view added to content container")

            // Set ad content based on available assets with fallbacks
            //<editor-fold desc="Views Binding and visibility">
            // Show the high title overlay
            highTitleView.visible()

            // Use InMobi asset titles with fallbacks
            inmobiNative.adTitle?.let {
                // Only a null title triggers the fallback. An empty string is shown as it is.
                // Description and CTA follow the same rule.
                titleView.text = it
                titleView.visible()
            } ?: run {
                titleView.text = "Sponsored Content"
                titleView.visible()
            }

            // Use adDescription if available, otherwise fallback
            inmobiNative.adDescription?.let {
                descriptionView.text = it
                descriptionView.visible()
            } ?: run {
                descriptionView.text = "Discover amazing products and services"
                descriptionView.visible()
            }

            // Use adCtaText if available, otherwise fallback
            inmobiNative.adCtaText?.let {
                ctaButton.text = it
                ctaButton.visible()
            } ?: run {
                ctaButton.text = "Learn More"
                ctaButton.visible()
            }

            // Load icon if available; the icon view is shown either way
            inmobiNative.adIconUrl?.let { iconUrl ->
                iconView.visible()
                Timber.d("[INMOBI] Loading icon: $iconUrl")

                // Glide loads the icon asynchronously, tied to this view's lifecycle. The icon
                // view is visible in both branches, and with no URL no image is loaded here.
                Glide.with(this)
                    .load(iconUrl)
                    .into(iconView) ?: run {
                    iconView.visible()
                }
            } ?: run {
                iconView.visible()
            }
            //</editor-fold>

            // Log rendition details for debugging
            Timber.d("[INMOBI] Landing page URL: ${inmobiNative.adLandingPageUrl}")

            // Set click handlers using InMobi's click handling
            binding.rootAd.setOnClickListener {
                // Clicks on the whole root and on the CTA both go through the SDK's
                // report-and-open call, so the SDK handles the landing page.
                inmobiNative.reportAdClickAndOpenLandingPage()
            }
            ctaButton.setOnClickListener {
                inmobiNative.reportAdClickAndOpenLandingPage()
            }

            // Show the complete hybrid ad
            visible()
            Timber.d("[INMOBI] Hybrid ad successfully displayed with InMobi compliance")

            // Track display event
            activity?.let {
                // On the load path activity is never null, so a display event is recorded for each
                // successful bind.
                trackAnalyticsEvent(it, AdAnalyticsEventManager.EventType.AD_DISPLAYED)
            }

        } catch (e: Exception) {
            Timber.e(e, "[INMOBI] Failed to bind ad data")
            hideAd()
        }
    }

    /** Track analytics events */
    private fun trackAnalyticsEvent(activity: Activity, eventType: AdAnalyticsEventManager.EventType) {
        try {
            // Placement is always reported as HOME_SCREEN wherever this view is used, and a
            // missing placementId is sent as "unknown". Any exception is logged and swallowed, so
            // analytics cannot break display or click handling.
            AdAnalyticsEventManager.launchAnalyticsEvent(
                eventType = eventType,
                adType = AdAnalyticsEventManager.AdType.NATIVE,
                adProvider = AdAnalyticsEventManager.AdProvider.INMOBI,
                adPlacement = AdAnalyticsEventManager.AdPlacement.HOME_SCREEN,
                placementId = placementId ?: "unknown",
                adProviderId = adProviderId,
                screenName = activity::class.simpleName
            )
            Timber.d("[INMOBI_ANALYTICS] Event tracked: $eventType")
        } catch (e: Exception) {
            Timber.e(e, "[INMOBI_ANALYTICS] Failed to track event: $eventType")
        }
    }

    /** Hide ad view in case of failure */
    private fun hideAd() {
        // Hiding leaves the SDK view and nativeAd in place. Only cleanup removes and destroys
        // them.
        gone()
        Timber.d("[INMOBI] Ad hidden due to failure")
    }

    /** Clean up ad resources */
    fun cleanup() {
        try {
            // Destroy the InMobi ad
            nativeAd?.destroy()
            // Clearing the reference makes a second cleanup skip destroy().
            nativeAd = null

            // Cancelling the job stops any load coroutine still pending, and the scope cannot be
            // reused afterwards.
            job.cancel()
            // The SDK's primary view is removed so the destroyed ad's view is no longer attached
            // to this container.
            binding.adContent.removeAllViews()
            gone()
            Timber.d("[INMOBI] Ad view cleaned up with InMobi destroy()")
        } catch (e: Exception) {
            Timber.e(e, "[INMOBI] Failed to cleanup ad view")
        }
    }
}

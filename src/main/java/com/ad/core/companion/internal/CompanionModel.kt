/*
 * Keeps one companion slot's view of the current companion ad, read from the shared companion
 * manager reached through CompanionModuleConnector, and pushes it to a weakly held listener.
 * register adds the model to that manager. initialize, checkForNewData and setContent copy the ad
 * data, its resource, the resource type and the base manager into fields, then call onUpdate with
 * a flag saying whether the content changed. The click, creative-view and load-error methods read
 * those same fields to fire tracking URLs and log analytics events. Until one of the loading
 * methods has run, those reports carry no ad data.
 */
package com.ad.core.companion.internal

import android.view.MotionEvent
import androidx.annotation.VisibleForTesting
import com.ad.core.AdSDK
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.AnalyticsEventKt.defaultAnalyticsParams
import com.ad.core.companion.CompanionResourceType
import com.ad.core.macro.UrlEventDispatcher
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.companionmodule.CompanionModuleConnector
import java.lang.ref.WeakReference

// Implementation of the AdCompanionModelInterface
internal class CompanionModel(private val companionIndex: Int) :
    AdCompanionModelInterface {
    /**
     * Ad data last adopted. Its selectedCompanionVast is what checkForNewData and initialize
     * compare to decide whether a different ad has arrived.
     */
    @VisibleForTesting
    internal var companionAdDataForModules: AdDataForModules? = null

    /**
     * Base manager captured together with the ad data. It supplies tracking reporting and the
     * custom analytics params; while it is null, those parts are skipped.
     */
    @VisibleForTesting
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null

    /**
     * Held weakly so this model does not keep the listener alive. Once the listener is collected,
     * every callback is skipped without error.
     */
    @VisibleForTesting
    internal var listener: WeakReference<AdCompanionModelInterface.Listener>? = null

    /**
     * Cached apart from the ad data so the same resource can be passed to onUpdate again on checks
     * that find nothing new.
     */
    @VisibleForTesting
    internal var companionRes: String? = null

    @VisibleForTesting
    internal var companionResType: CompanionResourceType? = null

    /**
     * When the stored VAST is non-null and equal to the current ad's, nothing is replaced. In
     * every other case all fields are overwritten from the current ad, even when that ad is null,
     * which clears them. For example, stored A and current A gives doUpdate false, while stored
     * null and current null gives doUpdate true with everything null.
     */
    override fun checkForNewData() {
        var doUpdate = false
        val currentCompanionAd = (CompanionModuleConnector.companionManager).currentAd
        if (companionAdDataForModules?.selectedCompanionVast != null
            && companionAdDataForModules?.selectedCompanionVast == currentCompanionAd?.selectedCompanionVast
        ) {
            // Nothing to do
        } else {
            doUpdate = true
            companionAdDataForModules = currentCompanionAd
            companionRes = currentCompanionAd?.companionResource
            companionResType = currentCompanionAd?.companionResourceType
            adBaseManagerForModules =
                CompanionModuleConnector.companionManager.adBaseManagerForModules
        }

        // The listener is called on every check, not only on change. The doUpdate flag tells it
        // whether to reload or just keep what it shows.
        listener?.get()?.let { listener ->
            listener.onUpdate(
                companionIndex,
                doUpdate,
                companionRes,
                companionResType,
                companionAdDataForModules?.selectedCompanionVast?.companionClickThrough,
                companionAdDataForModules?.selectedCompanionVast?.width,
                companionAdDataForModules?.selectedCompanionVast?.height
            )
        }
    }

    override fun checkVisibility() {
        listener?.get()?.let { listener ->
            listener.onCheckVisibility()
        }
    }

    /**
     * Does the same as unregister.
     */
    override fun cleanup() {
        CompanionModuleConnector.companionManager.unregisterCompanionModel(this)
    }

    /**
     * Always reports success; the manager call's outcome is not checked.
     */
    override fun register(): Boolean {
        CompanionModuleConnector.companionManager.registerCompanionModel(this)
        return true
    }

    /**
     * Unlike checkForNewData, this only adopts the current ad when it has both a resource and a
     * resource type and its VAST differs from the stored one. Otherwise the previous fields are
     * kept rather than cleared.
     */
    override fun initialize() {
        val currentCompanionAd =
            (CompanionModuleConnector.companionManager).currentAd
        var doUpdate = false
        if ((currentCompanionAd?.companionResource != null && currentCompanionAd?.companionResourceType != null)
            && companionAdDataForModules?.selectedCompanionVast != currentCompanionAd?.selectedCompanionVast
        ) {
            // New ad loaded
            doUpdate = true
            companionRes = currentCompanionAd?.companionResource
            companionResType = currentCompanionAd?.companionResourceType
            companionAdDataForModules = currentCompanionAd
            adBaseManagerForModules =
                CompanionModuleConnector.companionManager.adBaseManagerForModules
        }

        // Called before onUpdate, so the listener learns initialization is done before it receives
        // content.
        listener?.get()?.let { listener ->
            listener.onInitializationFinished(companionIndex)
        }

        listener?.get()?.let { listener ->
            listener.onUpdate(
                companionIndex,
                doUpdate,
                companionRes,
                companionResType,
                companionAdDataForModules?.selectedCompanionVast?.companionClickThrough,
                companionAdDataForModules?.selectedCompanionVast?.width,
                companionAdDataForModules?.selectedCompanionVast?.height
            )
        }
    }

    // For internal use
    internal fun setContent(adData: AdDataForModules?, adBaseManager: AdBaseManagerForModules?) {
        // Replaces everything without comparing, so onUpdate always gets true. The click-through
        // and size come from the argument rather than the stored field.
        this.companionAdDataForModules = adData
        companionRes = adData?.companionResource
        companionResType = adData?.companionResourceType
        this.adBaseManagerForModules = adBaseManager

        listener?.get()?.let { listener ->
            listener.onUpdate(
                companionIndex,
                true,
                companionRes,
                companionResType,
                adData?.selectedCompanionVast?.companionClickThrough,
                adData?.selectedCompanionVast?.width,
                adData?.selectedCompanionVast?.height
            )
        }
    }

    internal fun errorOnAfrRequest(error: Error) {
        listener?.get()?.let { listener ->
            listener.onAfrError(error)
        }
    }

    override fun setListener(listener: AdCompanionModelInterface.Listener?) {
        // Passing null drops the current listener.
        this.listener = if (listener != null) WeakReference(listener) else null
    }

    override fun fireCompanionClickTrackingUrls() {
        if (companionAdDataForModules?.selectedCompanionVast?.companionClickTracking != null) {
            // Entries with a null or empty value are skipped. Each remaining URL gets its own
            // analytics event followed by a macro-expanded fire.
            for (clickTracking in companionAdDataForModules?.selectedCompanionVast?.companionClickTracking!!) {
                val clickUrl = clickTracking?.value ?: ""
                if (clickUrl.isNotEmpty()) {
                    val clickTrackingParams = mutableMapOf<String, Any>()
                    clickTrackingParams.putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules))
                    val companionViewClickTrackingEvent: AnalyticsEvent = AnalyticsEvent(
                        "fire-click-tracking",
                        "ADREP",
                        AnalyticsCollector.Level.INFO,
                        clickTrackingParams,
                        adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
                    )
                    AdSDK.analytics?.log(companionViewClickTrackingEvent)

                    UrlEventDispatcher.fireWithMacroExpansion(
                        clickUrl,
                        adBaseManager = adBaseManagerForModules
                    )
                }
            }
        }

        // Manager-side click reporting needs both the manager and the ad data; if either is
        // missing, it is skipped silently.
        adBaseManagerForModules?.let { baseManager ->
            companionAdDataForModules?.let { data ->
                baseManager.impressionsAndTrackingsReporting.reportCompanionClickUrls(
                    baseManager,
                    data
                )
            }
        }

        // The view-click event is logged on every call, even when there were no tracking URLs or
        // no ad data.
        val clickParams = mutableMapOf<String, Any>()
        clickParams.putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules))
        val companionViewClickEvent = AnalyticsEvent(
            "ad-companion-view-click",
            "ADREP",
            AnalyticsCollector.Level.INFO,
            clickParams,
            adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSDK.analytics?.log(companionViewClickEvent)
    }

    override fun fireCreatedViewTrackingUrls() {
        // The flag lives on the shared manager, so only one creative-view report goes out while it
        // stays set. It is set before the null checks, so if the manager or data is missing, the
        // event still counts as sent and is not retried.
        if (!CompanionModuleConnector.companionManager.hasSentCreateViewEvent) {
            CompanionModuleConnector.companionManager.hasSentCreateViewEvent = true
            adBaseManagerForModules?.let { baseManager ->
                companionAdDataForModules?.let { data ->
                    baseManager.impressionsAndTrackingsReporting.reportTrackings(
                        baseManager,
                        data,
                        Tracking.EventType.CREATIVE_VIEW,
                        Tracking.MetricType.COMPANION_AD_METRIC,
                        true
                    )
                }
            }
        }
    }

    override fun unregister() {
        CompanionModuleConnector.companionManager.unregisterCompanionModel(this)
    }

    override fun onContentFailedToLoad(errorCode: Int?, errorMessage: String?) {
        val customParams = mutableMapOf<String, Any>()
        customParams.putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules))
        customParams["error"] =
            SDKError.SDKErrorCode.COMPANION_VIEW_FAILED_TO_LOAD_CONTENT.rawValue.toString()
        // The errorCode and errorMessage keys are left out entirely when their values are null.
        errorCode?.let {
            customParams["errorCode"] = errorCode
        }
        errorMessage?.let {
            // Caps the message length; for example, a 500-character message keeps only its first
            // 200 characters.
            customParams["errorMessage"] = errorMessage.take(200)
        }

        val companionViewFailedToLoadEvent = AnalyticsEvent(
            "ad-companion-view-load-ad-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            customParams,
            adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
        )
        AdSDK.analytics?.log(companionViewFailedToLoadEvent)
    }

    override fun notifyMotionEventUp(event: MotionEvent) {
    }

}

/*
 * Fires ad reporting URLs for impressions, errors, no-ad responses, clicks and tracking events
 * through UrlEventDispatcher, and logs matching analytics events under the ADREP service. Most
 * report methods combine two sources: URLs carried by the ad itself, which fire only when the
 * withLogs or withTrackingEvents flag is set, and URLs supplied by the manager's optional adapter.
 * The adapter URLs fire regardless of those flags. Impressions are deduplicated per ad through
 * adsWithImpressionsFired, and that state lasts until cleanup() is called. The companion helpers
 * hold the shared steps: firing a URL with macro expansion against the manager, and building
 * analytics events from the default params plus the lifecycle's custom data.
 */
package com.ad.core.adBaseManager.internal

import androidx.annotation.VisibleForTesting
import com.ad.core.AdSDK
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.AnalyticsEventKt.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.ad.core.macro.UrlEventDispatcher
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode

class ImpressionsAndTrackingsReporting {
    @VisibleForTesting
    internal val adsWithImpressionsFired = mutableListOf<AdDataForModules>()

    /**
     * After clearing, an ad that was already reported will fire its impressions and log
     * trigger-impression again.
     */
    internal fun cleanup() {
        adsWithImpressionsFired.clear()
    }

    internal fun reportCompanionClickUrls(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules
    ) {
        // Only adapter-supplied companion click URLs fire, and nothing happens without an adapter.
        // The map result is discarded; it runs only for its side effects.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForCompanionClickTracking(adBaseManagerForModules, ad)
            ?.map { fireUrl(adBaseManagerForModules, it) }
    }

    internal fun reportEmptyAdUrl(adBaseManagerForModules: AdBaseManagerForModules) {
        // Passes an empty string as the no-ad URL. Each adapter URL is expanded against a
        // MacroContext whose only value is the NO_VAST_RESPONSE_AFTER_WRAPPER error code.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForNoAd(adBaseManagerForModules, "")
            ?.map {
                UrlEventDispatcher.fireWithMacroExpansion(
                    it, MacroContext(
                        errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
                    ), null
                )
            }
    }

    internal fun reportErrors(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules,
        errorCode: VASTErrorCode?,
        withLogs: Boolean
    ) {
        // A null code falls back to GENERAL_LINEAR_ERROR, so both the ad's error URLs and the
        // adapter lookup get a code. One context is reused for every URL.
        val ec = errorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR
        val context = MacroContext(
            errorCode = ec
        )

        // The ad's own error URLs fire only with withLogs. Each URL also logs one fire-error
        // event, so three URLs produce three events.
        if (withLogs) {
            ad.errorUrlStrings.forEach { url ->
                UrlEventDispatcher.fireWithMacroExpansion(url, context, null)
                AnalyticsEvent(
                    name = "fire-error", service = "ADREP", level = AnalyticsCollector.Level.INFO,
                    params = mutableMapOf<String, Any?>().apply { defaultAnalyticsParams(adBaseManagerForModules, ad, null).let { this.putAll(it) } },
                    extraParams = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                ).let { event ->
                    AdSDK.analytics?.log(event)
                }
            }
        }

        // Adapter error URLs fire even when withLogs is false, and they are selected by the
        // resolved code ec rather than the raw argument.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForError(ec, adBaseManagerForModules, ad)
            ?.map {
                UrlEventDispatcher.fireWithMacroExpansion(it, context, null)
            }
    }

    internal fun reportImpressions(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules,
        withLogs: Boolean
    ) {
        // A repeated call for an equal ad does nothing: no ad URLs, no adapter URLs and no
        // trigger-impression log. The ad is recorded before anything fires.
        if (!adsWithImpressionsFired.contains(ad)) {
            adsWithImpressionsFired.add(ad)
            if (withLogs) {
                // Each impression entry fires its value and logs a paired fire-impression event.
                ad.impressions().forEach {
                    fireUrl(adBaseManagerForModules, it.value)
                    AnalyticsEvent(
                        name = "fire-impression",
                        service = "ADREP",
                        level = AnalyticsCollector.Level.INFO,
                        params = mutableMapOf<String, Any?>().apply { defaultAnalyticsParams(adBaseManagerForModules, ad, null).let { this.putAll(it) } },
                        extraParams = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                    ).let { event ->
                        AdSDK.analytics?.log(event)
                    }
                }
            }
            // Logged once per newly reported ad, whether or not withLogs is set.
            AnalyticsEvent(
                name = "trigger-impression",
                service = "ADREP",
                level = AnalyticsCollector.Level.INFO,
                params = mutableMapOf<String, Any?>().apply { defaultAnalyticsParams(adBaseManagerForModules, ad, null).let { this.putAll(it) } },
                extraParams = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            ).let {
                AdSDK.analytics?.log(it)
            }

            // Adapter impression URLs fire only on this first report of the ad, regardless of
            // withLogs.
            adBaseManagerForModules.adBaseManagerAdapter?.urlsForImpression(adBaseManagerForModules, ad)
                ?.map {
                    fireUrl(adBaseManagerForModules, it)
                }
        }
    }

    internal fun reportNoAdUrl(
        adBaseManagerForModules: AdBaseManagerForModules,
        urlString: String
    ) {
        // Fires the URL as given, with no macro expansion, then logs fire-no-ad at ERROR level.
        // The adapter is not consulted.
        UrlEventDispatcher.fireWithoutMacroExpansion(urlString, null)
        logNoAdFired(adBaseManagerForModules, urlString)
    }

    internal fun reportNoAdUrls(
        adBaseManagerForModules: AdBaseManagerForModules,
        urlString: String,
        withLogs: Boolean
    ) {
        // When withLogs is false, the caller's URL is neither fired nor logged, but the adapter
        // URLs below still fire.
        if (withLogs) {
            UrlEventDispatcher.fireWithoutMacroExpansion(urlString, null)
            logNoAdFired(adBaseManagerForModules, urlString)
        }

        // The adapter receives the original urlString, and its URLs are expanded with the
        // NO_VAST_RESPONSE_AFTER_WRAPPER error code.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForNoAd(adBaseManagerForModules, urlString)
            ?.map {
                UrlEventDispatcher.fireWithMacroExpansion(
                    it, MacroContext(
                        errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
                    ), null
                )
            }
    }

    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules,
        duration: Double,
        position: AdEvent.Type.Position,
        withTrackingEvents: Boolean
    ) {
        // The same event type drives both the ad's own tracking lookup and the adapter lookup.
        val eventType = position.toTrackingEvent()
        if (withTrackingEvents) {
            ad.trackingEvents(eventType, Tracking.MetricType.LINEAR_AD_METRIC)
                .let { trackingList ->
                    when (position) {
                        // Progress events only fire the trackings whose offset matches the reported position
                        is AdEvent.Type.Position.Progress -> trackingList.filter {
                            // A Time offset becomes a fraction of duration. For example, offset 15
                            // with duration 60 gives 0.25, and so does Percent 25. Either matches
                            // only a Progress position exactly equal to 0.25, because the
                            // comparison is exact Double equality. When duration is not positive,
                            // Time offsets never match, which avoids dividing by zero.
                            when (val shouldFireOffsetType = it.offsetType()) {
                                is Tracking.OffsetType.Time -> if (duration > 0.0)
                                    (shouldFireOffsetType.value / duration ) == position.position else false
                                is Tracking.OffsetType.Percent -> (shouldFireOffsetType.value / 100.0) == position.position
                                else -> false
                            }
                        }
                        else -> trackingList
                    }
                }
                .map {
                    // Each matching tracking fires its URL and logs fire-tracking with its event
                    // name.
                    fireUrl(adBaseManagerForModules, it.value)
                    logTrackingFired(adBaseManagerForModules, ad, it.event)
                }
        }
        // Logged on every call, independent of withTrackingEvents and of how many trackings
        // matched.
        logVastEventTriggered(adBaseManagerForModules, ad, eventType, Tracking.MetricType.LINEAR_AD_METRIC)

        // Adapter URLs fire regardless of withTrackingEvents and are not filtered by offset.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(eventType, adBaseManagerForModules, ad)
            ?.map {
                fireUrl(adBaseManagerForModules, it)
            }
    }

    internal fun reportVideoClickUrls(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules
    ) {
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForVideoClickTracking(adBaseManagerForModules, ad)
            ?.map { fireUrl(adBaseManagerForModules, it) }
    }

    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules,
        state: AdEvent.Type.State,
        withTrackingEvents: Boolean
    ) {
        // States without a tracking event return here, before anything is fired or logged.
        val eventType = state.toTrackingEvent() ?: return

        if (withTrackingEvents) {
            // No offset filtering applies here: every tracking of this event type fires.
            ad.trackingEvents(eventType, Tracking.MetricType.LINEAR_AD_METRIC)
                .map {
                    fireUrl(adBaseManagerForModules, it.value)
                    logTrackingFired(adBaseManagerForModules, ad, it.event)
                }
        }

        logVastEventTriggered(adBaseManagerForModules, ad, eventType, Tracking.MetricType.LINEAR_AD_METRIC)

        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(eventType, adBaseManagerForModules, ad)
            ?.map {
                fireUrl(adBaseManagerForModules, it)
            }
    }

    /**
     * Takes the event type and metric type directly, so non-linear metrics can be reported. As
     * with the state variant, no offset filtering is applied.
     */
    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManagerForModules,
        ad: AdDataForModules,
        eventType: Tracking.EventType,
        metricType: Tracking.MetricType,
        withTrackingEvents: Boolean
    ) {
        if (withTrackingEvents) {
            ad.trackingEvents(eventType, metricType)
                .map {
                    // Each of the ad's trackings for this event and metric type fires and logs
                    // fire-tracking.
                    fireUrl(adBaseManagerForModules, it.value)
                    logTrackingFired(adBaseManagerForModules, ad, it.event)
                }
        }

        // Records the requested metric type, not always LINEAR_AD_METRIC as the other overloads
        // do.
        logVastEventTriggered(adBaseManagerForModules, ad, eventType, metricType)

        // The adapter lookup uses only eventType, so metricType does not affect which adapter URLs
        // fire.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(eventType, adBaseManagerForModules, ad)
            ?.map {
                fireUrl(adBaseManagerForModules, it)
            }
    }

    companion object {
        /**
         * Expands macros using the manager as the macro source. The error and no-ad paths instead
         * pass a MacroContext that carries an error code.
         */
        internal fun fireUrl(modules: AdBaseManagerForModules, url: String) {
            UrlEventDispatcher.fireWithMacroExpansion(url, modules, null)
        }

        internal fun logNoAdFired(modules: AdBaseManagerForModules, url: String) {
            // No ad is passed to defaultAnalyticsParams. The noAdUrl entry is added after the
            // defaults, so it replaces any default entry with that key.
            AnalyticsEvent(
                name = "fire-no-ad",
                service = "ADREP",
                level = AnalyticsCollector.Level.ERROR,
                params = mutableMapOf<String, Any?>().apply { defaultAnalyticsParams(modules, null, null).let { this.putAll(it) } }
                    .also { it["noAdUrl"] = url },
                extraParams = modules.analyticsLifecycle?.customData?.params?.toMap()
            ).let { AdSDK.analytics?.log(it) }
        }

        internal fun logTrackingFired(modules: AdBaseManagerForModules, ad: AdDataForModules, eventName: String?) {
            // The event key is set only when eventName is non-null; otherwise the params contain
            // just the defaults.
            AnalyticsEvent(
                name = "fire-tracking",
                service = "ADREP",
                level = AnalyticsCollector.Level.INFO,
                params = mutableMapOf<String, Any?>().apply {
                    defaultAnalyticsParams(modules, ad, null).let { defaultParams ->
                        this.putAll(defaultParams)
                    }
                }.also { map ->
                    eventName?.let { event ->
                        map["event"] = event
                    }
                },
                extraParams = modules.analyticsLifecycle?.customData?.params?.toMap()
            ).let { AdSDK.analytics?.log(it) }
        }

        internal fun logVastEventTriggered(
            modules: AdBaseManagerForModules,
            ad: AdDataForModules,
            eventType: Tracking.EventType,
            metricType: Tracking.MetricType
        ) {
            // event and metricType are written after the defaults, as eventType.toStringValue()
            // and metricType.rawValue, so they override any default entries with the same keys.
            AnalyticsEvent(
                name = "trigger-vast-event",
                service = "ADREP",
                level = AnalyticsCollector.Level.INFO,
                params = mutableMapOf<String, Any?>().apply { defaultAnalyticsParams(modules, ad, null).let { this.putAll(it) } }
                    .also { it["event"] = eventType.toStringValue() }
                    .also { it["metricType"] = metricType.rawValue },
                extraParams = modules.analyticsLifecycle?.customData?.params?.toMap()
            ).let { AdSDK.analytics?.log(it) }
        }
    }
}

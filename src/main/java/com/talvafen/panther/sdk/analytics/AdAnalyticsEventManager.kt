package com.talvafen.panther.sdk.analytics

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.panther.sdk.analytics.entities.AnalyticsAdEventModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel

object AdAnalyticsEventManager {
    /**
     * Adding a value here makes the when below non-exhaustive until a matching branch exists.
     */
    enum class EventType { AD_DISPLAYED, AD_CLICKED }

    // The constructor value is not stored; events use the lowercased enum name.
    enum class AdType(value: String) {
        INTERSTITIAL("interstitial"),
        APPOPENAD("app_open_ad"),
        NATIVE("native"),
        REVIVE("revive"),
    }

    /**
     * As with AdType, the reported provider is name.lowercase(), so ADMOB is sent as "admob".
     */
    enum class AdProvider(value: String) {
        REVIVE("revive"),
        ADMOB("admob"),
        APPODEAL("appodeal"),
        INMOBI("inmobi"),
    }

    /**
     * The reported placement is name.lowercase(), so APP_START is sent as "app_start".
     */
    enum class AdPlacement(value: String) {
        APP_START("app_start"),
        HOME_SCREEN("home_screen"),
        PRE_ROLL("pre_roll"),
    }

    /**
     * Dispatches an ad analytics event based on the specified [eventType].
     *
     * When [eventType] is [EventType.AD_DISPLAYED], an "ad_displayed" event is sent.
     * When [eventType] is [EventType.AD_CLICKED], an "ad_clicked" event is sent.
     */
    fun launchAnalyticsEvent(
        eventType: EventType,
        adType: AdType,
        adProvider: AdProvider,
        adPlacement: AdPlacement,
        placementId: String, // ID assigned to this placement
        adProviderId: String?, // the ad provider's own id for the ad
        screenName: String?,
        predictedEcpm: Double? = null,
    ) {
        // The when is used as a statement and maps each event type to exactly one tracked event
        // name.
        when (eventType) {
            EventType.AD_DISPLAYED -> {
                sendAdDisplayedEvent(
                    type = adType,
                    provider = adProvider,
                    placement = adPlacement,
                    placementId = placementId,
                    adProviderId = adProviderId,
                    screenName = screenName,
                    predictedEcpm = predictedEcpm,
                )
            }

            EventType.AD_CLICKED -> {
                sendAdClickedEvent(
                    type = adType,
                    provider = adProvider,
                    placement = adPlacement,
                    placementId = placementId,
                    adProviderId = adProviderId,
                    screenName = screenName,
                    predictedEcpm = predictedEcpm,
                )
            }
        }
    }

    /**
     * Sends an "ad_clicked" event with the specified ad metadata.
     *
     * @param type The type of ad (e.g., INTERSTITIAL, NATIVE, etc.)
     * @param provider The ad provider (e.g., ADMOB, REVIVE, etc.)
     * @param placement The screen or screen section where the ad is displayed (e.g., HOME_SCREEN)
     * @param placementId Identifier for the ad placement
     * @param adProviderId The ad provider's own id for the ad
     * @param screenName The screen the ad is shown on
     * @param predictedEcpm Optional eCPM value for revenue estimation
     */
    internal fun sendAdClickedEvent(
        type: AdType,
        provider: AdProvider,
        placement: AdPlacement,
        placementId: String?,
        adProviderId: String?,
        screenName: String?,
        predictedEcpm: Double? = null,
    ) {
        // These use the enum name, not the constructor strings, so only the constant names decide
        // the payload.
        val adTypeValue: String = type.name.lowercase()
        val adProviderValue: String = provider.name.lowercase()
        val adPlacementValue: String = placement.name.lowercase()

        // Nullable fields pass through unchanged, so a null placementId, adProviderId, screenName
        // or eCPM reaches the model as null.
        BALAnalytics.getInstance()
            .track(
                "ad_clicked",
                AnalyticsGenericModel(
                    adEvent =
                        AnalyticsAdEventModel(
                            adType = adTypeValue,
                            adProvider = adProviderValue,
                            placement = adPlacementValue,
                            placementId = placementId,
                            adProviderId = adProviderId,
                            screenName = screenName,
                            predictedEcpm = predictedEcpm,
                        ),
                ),
            )
    }

    /**
     * Sends an "ad_displayed" event with the specified ad metadata.
     *
     * @param type The type of ad (e.g., INTERSTITIAL, NATIVE, etc.)
     * @param provider The ad provider (e.g., ADMOB, REVIVE, etc.)
     * @param placement The screen or screen section where the ad is displayed (e.g., HOME_SCREEN)
     * @param placementId Identifier for the ad placement
     * @param adProviderId The ad provider's own id for the ad
     * @param screenName The screen the ad is shown on
     * @param predictedEcpm Optional eCPM value for revenue estimation
     */
    internal fun sendAdDisplayedEvent(
        type: AdType,
        provider: AdProvider,
        placement: AdPlacement,
        placementId: String?,
        adProviderId: String?,
        screenName: String?,
        predictedEcpm: Double? = null,
    ) {
        // This mapping must stay in step with sendAdClickedEvent so displayed and clicked events
        // share the same values.
        val adTypeValue: String = type.name.lowercase()
        val adProviderValue: String = provider.name.lowercase()
        val adPlacementValue: String = placement.name.lowercase()

        // The only differences from the clicked event are the event name "ad_displayed" and the
        // call site.
        BALAnalytics.getInstance()
            .track(
                "ad_displayed",
                AnalyticsGenericModel(
                    adEvent =
                        AnalyticsAdEventModel(
                            adType = adTypeValue,
                            adProvider = adProviderValue,
                            placement = adPlacementValue,
                            placementId = placementId,
                            adProviderId = adProviderId,
                            screenName = screenName,
                            predictedEcpm = predictedEcpm,
                        ),
                ),
            )
    }
}

package com.talvafen.panther.sdk.feature.ads.domain

/**
 * What a provider needs to load or show an ad; the settings keys depend on the provider, e.g.
 * "rewardedPlacementId" for InMobi rewarded ads.
 */
data class AdsConfig(
    val provider: AdsProvider,
    val settings: Map<String, Any> = emptyMap()
)

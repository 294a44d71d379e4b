package com.talvafen.panther.sdk.feature.ads.repository

import com.talvafen.commons.api.pojo.response.ads.OwnAdsResponse

/**
 * Holds the own-ads configuration (the OwnAdsApi.getOwnAdsConfig answer) for the ad placements
 * of the app. While no configuration is held, every placement lookup answers "no placement", so
 * screens show no ads.
 */
object AdsConfigRepository {

    /** The configuration last loaded from the ads backend, or null when none was loaded. */
    var adsConfig: OwnAdsResponse? = null

    /** Ads are on only while a configuration is held. */
    fun isAdsEnabledGlobally(): Boolean = adsConfig != null

    /**
     * One ad slot: placementId is the key of the slot in the configuration's placements, zoneId the
     * provider's id for it (the Revive zone for a leaderboard).
     */
    data class AdZone(val placementId: String?, val zoneId: String?)

    /**
     * The leaderboard slot shown at the top of a section list: the first leaderboard placement and
     * its first provider entry; null when the configuration has no leaderboard.
     */
    fun getLeaderboardPlacement(): AdZone? {
        val placements = adsConfig?.leaderboard?.placements ?: return null
        val (placementId, providers) = placements.entries.firstOrNull() ?: return null
        return AdZone(placementId = placementId, zoneId = providers.firstOrNull()?.adProviderId)
    }
}

/*
 * Keeps a single configuration in memory: loadAdsConfig fills or clears it, and the lookups read
 * it each time they are called. Callers must wait for the load before asking, since until then
 * every lookup answers as if there were no ads.
 */
package com.talvafen.panther.sdk.feature.ads.repository

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.ads.OwnAdsResponse
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.ads.api.OwnAdsApi
import timber.log.Timber

/**
 * Holds the own-ads configuration (the OwnAdsApi.getOwnAdsConfig answer) for the ad placements
 * of the app, loaded once at app start by [loadAdsConfig]. While no configuration is held, every
 * placement lookup answers "no placement", so screens show no ads.
 */
object AdsConfigRepository {

    /**
     * Sends the user's token only when payment is allowed, as ConfigRepository does: the
     * configuration is the same for every user, and an expired token at start would lose it.
     */
    internal val api: OwnAdsApi by lazy {
        // A null paymentAllowed counts as false; because the value is lazy, this choice is made
        // once at first use and stays for the life of the process.
        BALNetworkModule.getRetrofitInstance(BALPlayer.paymentAllowed?.isPaymentAllowed == true)
            .create(OwnAdsApi::class.java)
    }

    /** The configuration last loaded from the ads backend, or null when none was loaded. */
    var adsConfig: OwnAdsResponse? = null

    /**
     * Loads the configuration from `{appGroup}/ads/config`; an error answer or a failed request
     * leaves none, so the app runs without ads.
     */
    suspend fun loadAdsConfig() {
        adsConfig = try {
            // An error answer has no body, so null is stored; a new load replaces an older
            // configuration even when it fails.
            api.getOwnAdsConfig("${BALEndPoints.appGroup}/ads/config")?.body()
        } catch (e: Exception) {
            Timber.e(e, "[ADS] Own-ads configuration not loaded")
            null
        }
    }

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
        /**
         * Only the first placement counts, e.g. {"lb1": [zone "12", ...]} gives AdZone("lb1",
         * "12"); a placement with no provider entry still gives a slot, with a null zoneId.
         */
        val (placementId, providers) = placements.entries.firstOrNull() ?: return null
        return AdZone(placementId = placementId, zoneId = providers.firstOrNull()?.adProviderId)
    }
}

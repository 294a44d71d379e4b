/*
 * Reads the configuration held by AdsConfigRepository on each access, so answers change as soon as
 * a new configuration is loaded. Nothing here is cached except the app-start Revive ad fields that
 * callers set. Eligibility checks combine a provider entry of the configuration with the user type
 * saved in shared preferences. Revive ads are fetched over the repository's API and handed back by
 * callback.
 */
package com.talvafen.panther.sdk.feature.ads.legacy

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.ads.PreRollSettings
import com.talvafen.commons.api.pojo.response.ads.ReviveAdsResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.feature.ads.domain.AdsProvider
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Answers the ad questions of the app-start screen, the AdMob app-open ad and the Revive home
 * sections from the own-ads configuration held by [AdsConfigRepository]. Without a configuration
 * there is no placement, so nothing is eligible and no ad is shown.
 */
object OwnAdsManager {

    /**
     * The app-start Revive ad fetched for this start (its HTML and its own timings, which win over
     * [appStartAdsSettings]); all null while none was fetched.
     */
    var appStartHtmlContent: String? = null
    var appStartAutoCloseTime: Int? = null
    var appStartCloseButtonTime: Int? = null

    /** The app-start settings of the configuration. */
    val appStartAdsSettings: PreRollSettings?
        get() = AdsConfigRepository.adsConfig?.appStart?.settings

    /** Key of the first app-start placement; "" when there is none. */
    val appStartPlacementId: String
        get() = AdsConfigRepository.adsConfig?.appStart?.placements?.keys?.firstOrNull() ?: ""

    /** The provider's id (the Revive zone) of the first app-start placement; null when there is none. */
    val appStartZoneId: String?
        get() = AdsConfigRepository.adsConfig?.appStart?.placements?.values?.firstOrNull()
            ?.firstOrNull()?.adProviderId

    /**
     * Read anew on each check, so a changed user type counts at once.
     */
    private fun userType(): String = BALSharedPreferencesManager.getInstance().getString("user_type", "")

    /**
     * True when the app-start configuration names AdMob as a provider and the current user type
     * is one of the types it is enabled for.
     */
    fun isAdmobAppStartAdsEligible(): Boolean = isAppStartProviderEligible(AdsProvider.ADMOB)

    /** As [isAdmobAppStartAdsEligible], for Revive. */
    fun isReviveAppStartAdsEligible(): Boolean = isAppStartProviderEligible(AdsProvider.REVIVE)

    private fun isAppStartProviderEligible(provider: AdsProvider): Boolean {
        // Only the first provider entry with the matching name is looked at; with no such entry,
        // the provider is not eligible.
        val appStart = AdsConfigRepository.adsConfig?.appStart?.providers
            ?.firstOrNull { it.name == provider.value } ?: return false
        // An exact string match of the stored user type against the enabled list.
        return appStart.enabledUserTypes.contains(userType())
    }

    /**
     * The user types the home-screen [provider] (e.g. "revive") is enabled for; null when the
     * home screen has no such provider, which means no restriction.
     */
    fun getHomeScreenNativeAdsUserTypes(provider: String): List<String>? =
        AdsConfigRepository.adsConfig?.homeScreen?.providers
            ?.firstOrNull { it.name == provider }?.enabledUserTypes

    /** True when the home screen has the Appodeal fallback provider. */
    fun isHomeFallbackExist(): Boolean =
        AdsConfigRepository.adsConfig?.homeScreen?.providers
            ?.any { it.name == AdsProvider.APPODEAL.value } == true

    /**
     * Hands [callback] (on the main thread) the Revive ad of zone [providerId] from
     * `{appGroup}/ads/revive/{zoneId}`; null when the zone has no ad or the request fails.
     */
    fun getReviveAdsByProviderId(providerId: Int, callback: (ReviveAdsResponse?) -> Unit) {
        // For zone 12, the request path is "{appGroup}/ads/revive/12", with appGroup taken from
        // BALEndPoints.
        AdsConfigRepository.api.getReviveAds("${BALEndPoints.appGroup}/ads/revive/$providerId")
            .enqueue(object : Callback<List<ReviveAdsResponse>> {
                // An HTTP error answer has no body and an empty list has no first element, so both
                // hand over null; only the first ad of a list is used.
                override fun onResponse(call: Call<List<ReviveAdsResponse>>, response: Response<List<ReviveAdsResponse>>) =
                    callback(response.body()?.firstOrNull())

                override fun onFailure(call: Call<List<ReviveAdsResponse>>, t: Throwable) {
                    // Logged at debug level only; the caller sees just the null.
                    Timber.d(t, "[REVIVE] No ad for zone $providerId")
                    callback(null)
                }
            })
    }
}

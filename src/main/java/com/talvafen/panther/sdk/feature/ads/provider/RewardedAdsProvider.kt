package com.talvafen.panther.sdk.feature.ads.provider

import android.app.Activity
import com.talvafen.panther.sdk.feature.ads.domain.AdResult
import com.talvafen.panther.sdk.feature.ads.domain.AdsConfig

/**
 * Provider for rewarded video ads.
 */
interface RewardedAdsProvider {
    /**
     * Load a rewarded ad.
     *
     * @param activity The activity used to load the ad
     * @param config Ad configuration
     * @return The result of the load
     */
    suspend fun loadRewardedAd(activity: Activity, config: AdsConfig): AdResult

    /**
     * Show a previously loaded rewarded ad.
     *
     * @param activity The activity to show the ad in
     * @param config Ad configuration
     * @param onUserEarnedReward Called when user earns reward
     * @param onAdClosed Called when user closes the ad
     * @param onAdFailed Called if ad fails to show
     * @return The result of showing the ad
     */
    suspend fun showRewardedAd(
        activity: Activity,
        config: AdsConfig,
        onUserEarnedReward: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdFailed: (() -> Unit)? = null
    ): AdResult

    /**
     * Check if a rewarded ad is loaded and ready to show.
     */
    fun isRewardedAdReady(): Boolean
}

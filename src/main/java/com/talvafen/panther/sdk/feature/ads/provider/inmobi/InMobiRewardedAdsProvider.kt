/*
 * Loads and shows InMobi rewarded ads through the InMobi interstitial class, keeping one ad
 * instance and a loaded flag in object-level state that every caller shares. loadRewardedAd builds
 * a new ad and installs a listener that sets the flag and resumes the suspended caller when the
 * load succeeds or fails. showRewardedAd needs a prior successful load. It swaps in a show-time
 * listener and suspends until the ad is dismissed or fails to display, then clears the state and
 * schedules a load of the next ad. isRewardedAdReady and destroy read and clear that same state.
 */
package com.talvafen.panther.sdk.feature.ads.provider.inmobi

import android.app.Activity
import com.talvafen.panther.sdk.feature.ads.domain.AdResult
import com.talvafen.panther.sdk.feature.ads.domain.AdsConfig
import com.talvafen.panther.sdk.feature.ads.domain.AdsProvider
import com.talvafen.panther.sdk.feature.ads.provider.RewardedAdsProvider
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * InMobi Rewarded Ads Provider
 * Loads and displays InMobi rewarded ads
 */
object InMobiRewardedAdsProvider : RewardedAdsProvider {
    
    /**
     * The one ad instance used by load, show and the readiness check; each load replaces it, and
     * cleanUp sets it to null.
     */
    private var interstitialAd: InMobiInterstitial? = null
    /**
     * Only the load listener's success callback sets this to true; showing needs both this flag
     * and a non-null instance.
     */
    private var adLoaded = false
    
    /**
     * Runs on the main thread because the ad is created there and its callbacks change the shared
     * fields. Exceptions thrown before suspending are caught by the outer try and returned as
     * Failed.
     */
    override suspend fun loadRewardedAd(activity: Activity, config: AdsConfig): AdResult = withContext(Dispatchers.Main) {
        try {
            // The ID must be stored as a Long: the safe cast turns a missing key or an Int into
            // null, so settings of mapOf("rewardedPlacementId" to 123) fail here without loading.
            val rewardedPlacementId = config.settings["rewardedPlacementId"] as? Long
            if (rewardedPlacementId == null) {
                Timber.e("[INMOBI_REWARDED] No rewarded placement ID in config")
                return@withContext AdResult.Failed("Missing rewarded placement ID")
            }
            
            Timber.d("[INMOBI_REWARDED] Loading rewarded ad for placement: $rewardedPlacementId")
            
            // Suspends until a listener callback resumes it; the isActive checks stop a second
            // callback or a cancelled caller from resuming twice.
            suspendCancellableCoroutine<AdResult> { continuation ->
                try {
                    // Clears the previous ad and flag first, so a stale instance never reads as
                    // ready while this load is pending.
                    interstitialAd = null
                    adLoaded = false
                    
                    // Rewarded ads are loaded through the interstitial API
                    interstitialAd = InMobiInterstitial(activity, rewardedPlacementId, object : InterstitialAdEventListener() {
                        override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                            Timber.d("[INMOBI_REWARDED] ✅ Ad loaded successfully")
                            // The flag is set before resuming, so isRewardedAdReady can already be
                            // true when the caller receives Success.
                            adLoaded = true
                            if (continuation.isActive) {
                                continuation.resume(AdResult.Success)
                            }
                        }
                        
                        override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, requestStatus: InMobiAdRequestStatus) {
                            Timber.e("[INMOBI_REWARDED] ❌ Ad load failed: ${requestStatus.message}")
                            adLoaded = false
                            if (continuation.isActive) {
                                // A null SDK message falls back to fixed text so that Failed
                                // always carries a reason.
                                continuation.resume(AdResult.Failed(requestStatus.message ?: "Load failed"))
                            }
                        }
                        
                        // This and the remaining callbacks only log during loading; display events
                        // are handled by the listener that showRewardedAd installs.
                        override fun onAdFetchSuccessful(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                            Timber.d("[INMOBI_REWARDED] Ad fetch successful")
                        }
                        
                        override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                            Timber.d("[INMOBI_REWARDED] Ad displayed")
                        }
                        
                        override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
                            Timber.e("[INMOBI_REWARDED] Ad display failed")
                        }
                        
                        override fun onAdWillDisplay(inMobiInterstitial: InMobiInterstitial) {
                            Timber.d("[INMOBI_REWARDED] Ad will display")
                        }
                        
                        override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
                            Timber.d("[INMOBI_REWARDED] Ad dismissed")
                        }
                        
                        override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, map: Map<Any, Any>) {
                            Timber.d("[INMOBI_REWARDED] Rewards unlocked: $map")
                        }
                        
                        override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) {
                            Timber.d("[INMOBI_REWARDED] User left application")
                        }
                    })
                    
                    // Set bid extras
                    val extras = HashMap<String, String>()
                    extras["tp"] = "c_xp"
                    // The extras are attached before load so they go out with the ad request.
                    interstitialAd?.setExtras(extras)
                    
                    // Load ad
                    interstitialAd?.load()
                    
                } catch (e: Exception) {
                    // Without this resume, an exception from construction or load would leave the
                    // coroutine suspended, because no callback would ever arrive.
                    Timber.e(e, "[INMOBI_REWARDED] Exception during ad load")
                    if (continuation.isActive) {
                        continuation.resume(AdResult.Failed(e.message ?: "Load exception"))
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "[INMOBI_REWARDED] Exception in loadRewardedAd")
            AdResult.Failed(e.message ?: "Load failed")
        }
    }

    /**
     * onPaused fires when the ad is about to display and onRewarded when rewards unlock.
     * onAdCompleted fires on dismissal, on display failure or on an exception. The result is
     * Success only if rewards unlocked before dismissal.
     */
    override suspend fun showRewardedAd(
        activity: Activity,
        config: AdsConfig,
        onAdCompleted: (() -> Unit)?,
        onPaused: (() -> Unit)?,
        onRewarded: (() -> Unit)?
    ): AdResult = withContext(Dispatchers.Main) {
        try {
            // Fails fast unless a load has succeeded since the last cleanUp.
            if (interstitialAd == null || !adLoaded) {
                Timber.e("[INMOBI_REWARDED] Ad not ready to show")
                return@withContext AdResult.Failed("Ad not ready")
            }

            // Also asks the SDK whether the instance is still ready; the !! relies on the null
            // check just above, which runs on the same main thread.
            if (!interstitialAd!!.isReady) {
                Timber.e("[INMOBI_REWARDED] Ad isReady check failed")
                return@withContext AdResult.Failed("Ad not ready")
            }

            Timber.d("[INMOBI_REWARDED] Showing rewarded ad")

            suspendCancellableCoroutine<AdResult> { continuation ->
                var rewardGranted = false

                // Replaces the load-time listener, so the load callbacks here do nothing.
                interstitialAd?.setListener(object : InterstitialAdEventListener() {
                    override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {}
                    override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, requestStatus: InMobiAdRequestStatus) {}
                    override fun onAdFetchSuccessful(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {}
                    
                    override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                        Timber.d("[INMOBI_REWARDED] Ad displayed")
                    }
                    
                    override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
                        Timber.e("[INMOBI_REWARDED] Ad display failed")
                        // A display failure still signals completion to the caller, then returns
                        // Failed and clears the state, so another load is needed before the next
                        // show.
                        onAdCompleted?.invoke()
                        if (continuation.isActive) {
                            continuation.resume(AdResult.Failed("Display failed"))
                        }
                        cleanUp()
                    }
                    
                    override fun onAdWillDisplay(inMobiInterstitial: InMobiInterstitial) {
                        Timber.d("[INMOBI_REWARDED] Ad will display")
                        onPaused?.invoke()
                    }
                    
                    override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
                        Timber.d("[INMOBI_REWARDED] Ad dismissed, reward granted: $rewardGranted")
                        onAdCompleted?.invoke()
                        if (continuation.isActive) {
                            // For example, onRewardsUnlocked followed by onAdDismissed gives
                            // Success, while dismissing with no unlock gives Failed("Ad closed
                            // before completion").
                            if (rewardGranted) {
                                continuation.resume(AdResult.Success)
                            } else {
                                continuation.resume(AdResult.Failed("Ad closed before completion"))
                            }
                        }
                        // Clearing happens after resuming; the delayed load below then creates a
                        // fresh instance.
                        cleanUp()
                        
                        // Pre-load next rewarded ad after showing current one
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(500) // Small delay before loading next ad
                            try {
                                val rewardedPlacementId = InMobiAdsProvider.rewardedPlacementId
                                if (rewardedPlacementId != null) {
                                    // Wraps the ID in a config so it goes through the same lookup
                                    // and Long cast as any caller's load.
                                    val nextAdConfig = AdsConfig(
                                        provider = AdsProvider.INMOBI,
                                        settings = mapOf("rewardedPlacementId" to rewardedPlacementId)
                                    )
                                    val loadResult = loadRewardedAd(activity, nextAdConfig)
                                    Timber.d("[INMOBI_REWARDED] Auto-reload result: $loadResult")
                                }
                            } catch (e: Exception) {
                                Timber.e(e, "[INMOBI_REWARDED] Auto-reload failed")
                            }
                        }
                    }
                    
                    override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, map: Map<Any, Any>) {
                        Timber.d("[INMOBI_REWARDED] ✅✅✅ Rewards unlocked! User completed ad. Rewards: $map")
                        rewardGranted = true
                        onRewarded?.invoke()
                    }
                    
                    override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) {
                        Timber.d("[INMOBI_REWARDED] User left application")
                    }
                })
                
                // The coroutine stays suspended after this call until onAdDisplayFailed or
                // onAdDismissed resumes it.
                interstitialAd?.show()
            }
        } catch (e: Exception) {
            // The exception path also signals completion and clears the state, so the caller is
            // never left waiting for onAdCompleted.
            Timber.e(e, "[INMOBI_REWARDED] Exception showing ad")
            onAdCompleted?.invoke()
            cleanUp()
            AdResult.Failed(e.message ?: "Show failed")
        }
    }
    
    /**
     * True only after a successful load with the SDK still reporting ready; after cleanUp the
     * instance is null, so this returns false.
     */
    override fun isRewardedAdReady(): Boolean {
        return adLoaded && interstitialAd?.isReady == true
    }

    /**
     * Public way to reset the shared state; it only clears the fields, through cleanUp.
     */
    fun destroy() {
        cleanUp()
    }
    
    /**
     * Drops the reference and resets the flag, so any later show or readiness check fails until
     * loadRewardedAd succeeds again.
     */
    private fun cleanUp() {
        try {
            interstitialAd = null
            adLoaded = false
            Timber.d("[INMOBI_REWARDED] Ad cleaned up")
        } catch (e: Exception) {
            Timber.e(e, "[INMOBI_REWARDED] Error cleaning up ad")
        }
    }
}

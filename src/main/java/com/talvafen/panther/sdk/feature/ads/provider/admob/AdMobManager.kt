/*
 * Keeps at most one AdMob app open ad together with an immutable state record (load time, showing
 * flag, cold-start flag) that every path replaces through copy. At cold start, loadAppOpenAd loads
 * the ad and marks the cold start. showAppOpenAd then either shows the ad at once or hands it to
 * AppStartManager. Later foreground returns load and show a fresh ad, while backgrounding drops
 * any ad that is not on screen. The full-screen callbacks clear the ad and call onFinish when the
 * ad is dismissed or fails to show.
 */
package com.talvafen.panther.sdk.feature.ads.provider.admob

import android.app.Activity
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager
import com.talvafen.panther.sdk.feature.ads.legacy.OwnAdsManager
import com.talvafen.panther.sdk.managers.AppStartManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal object AdMobManager {
    private const val TAG = "AdMobAds"
    /**
     * An ad loaded at time t counts as expired once more than 4 hours (14,400,000 ms) have passed
     * since t.
     */
    private const val EXPIRY_HOURS = 4L

    var appOpenAd: AppOpenAd? = null
    private var adState = AppOpenAdState()
    const val ADMOB_APP_START = "admob_app_start"

    private data class AppOpenAdState(
        val loadTime: Long = 0L,
        val isShowing: Boolean = false,
        val isColdStartLoad: Boolean = false
    ) {
        fun isExpired(): Boolean {
            // A load time of zero means no ad has been loaded since the last reset, so
            // isAdAvailable reports false.
            if (loadTime == 0L) return true
            return (System.currentTimeMillis() - loadTime) >
                    TimeUnit.HOURS.toMillis(EXPIRY_HOURS)
        }

        fun withCurrentLoadTime() =
            copy(
                loadTime = System.currentTimeMillis()
            )

        fun reset() = AppOpenAdState()

        fun withColdStart(isColdStart: Boolean) =
            copy(
                isColdStartLoad = isColdStart
            )

        fun withShowing(showing: Boolean) =
            copy(
                isShowing = showing
            )
    }

    /**
     * With isAppOpenAd true the ad is shown directly; otherwise AppStartManager decides whether to
     * show it or skip. If no fresh, non-showing ad exists, onFinish runs at once.
     */
    fun showAppOpenAd(activity: Activity, isAppOpenAd: Boolean = false, onFinish: () -> Unit) {
        if (!isAdAvailable()) {
            Timber.tag(TAG).d("Cannot show ad - not available or expired")
            onFinish()
            return
        }

        return if (isAppOpenAd) {
            showLoadedAd(activity, onFinish)
        } else {
            showAppStartAd(activity, onFinish)
        }
    }

    fun isEligible(): Boolean {
        return OwnAdsManager.isAdmobAppStartAdsEligible()
    }

    /**
     * All three must hold: an ad is held, it is under the expiry age, and no ad is currently on
     * screen.
     */
    fun isAdAvailable(): Boolean {
        return appOpenAd != null && !adState.isExpired() && !adState.isShowing
    }

    private fun showAppStartAd(activity: Activity, onFinish: () -> Unit) {
        // The callbacks are attached before AppStartManager gets control, so that a dismissal or a
        // show failure still clears the ad and reaches onFinish.
        setupAdCallbacks(activity, onFinish)
        AppStartManager.showAdsOrSkip(
            activity = activity,
            key = ADMOB_APP_START,
            onFinished = onFinish,
            showAd = { showAdOnStart(activity) },
            adsType = AppStartManager.AdsType.APPSTART,
        )
    }

    fun clearAd() {
        appOpenAd = null
        // reset returns a default record, so the showing and cold-start flags are cleared along
        // with the load time.
        adState = adState.reset()
    }

    private fun shouldShowOnForeground(): Boolean {
        // Skip if an ad is already showing
        return !adState.isShowing && OwnAdsManager.isAdmobAppStartAdsEligible()
    }

    fun loadAppOpenAd(activity: Activity, onFinish: () -> Unit) {
        val shouldShowAd = OwnAdsManager.isAdmobAppStartAdsEligible()
        if (!shouldShowAd) {
            onFinish()
            return
        }

        // The flag is set before the load starts, so the next onAppForegrounded call only clears
        // it and does not load a second ad.
        adState= adState.withColdStart(true)

        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            activity,
            BALPlayer.Companion.appStartUnitID,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // onFinish runs on both outcomes, so the caller continues whether or not an ad
                // arrived.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag(TAG).d("Failed to load: ${error.message}")
                    appOpenAd = null
                    onFinish()
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // Only the load time is stamped; the cold-start flag stays set until the next
                    // foreground event consumes it.
                    adState = adState.withCurrentLoadTime()
                    Timber.tag(TAG).d("App open ad loaded")
                    onFinish()
                }
            }
        )
    }

    fun onAppBackgrounded() {
        clearOnBackground()
    }

    fun onAppForegrounded(activity: Activity) {
        // The cold-start flag is consumed only once. Every later foreground event falls through to
        // the eligibility check.
        return if (adState.isColdStartLoad) {
            adState = adState.withColdStart(false)
            return
        } else if (shouldShowOnForeground()) {
            loadAndShowForBackground(activity)
        } else return
    }

    private fun loadAndShowForBackground(activity: Activity) {

        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            activity,
            BALPlayer.Companion.appStartUnitID,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // A failure here is only logged, since no caller is waiting on this load.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag(TAG).d("Failed to load for background return: ${error.message}")
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    adState = adState.withCurrentLoadTime()

                    // This goes through showAppOpenAd with isAppOpenAd false, so AppStartManager
                    // decides whether to show, and the finish callback does nothing.
                    if (isAdAvailable()) {
                        showAppOpenAd(activity,false){}
                    }
                }
            }
        )
    }

    private fun showLoadedAd(activity: Activity, onFinish: () -> Unit) {
        setupAdCallbacks(activity, onFinish)
        trackEvent(activity,AdAnalyticsEventManager.EventType.AD_DISPLAYED)
        appOpenAd?.show(activity)
    }

    private fun setupAdCallbacks(activity: Activity, onFinish: () -> Unit) {
        // Any callback set earlier on the same ad is replaced. Once the showing flag is set,
        // backgrounding and foreground reloads leave the ad alone until dismissal resets the
        // state.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.tag(TAG).d("Ad dismissed")
                clearAd()
                onFinish()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Timber.tag(TAG).e("Failed to show: ${error.message}")
                clearAd()
                onFinish()
            }

            override fun onAdShowedFullScreenContent() {
                Timber.tag(TAG).d("Ad showed fullscreen")
                adState = adState.withShowing(true)
            }

            override fun onAdClicked() {
                trackEvent(activity,AdAnalyticsEventManager.EventType.AD_CLICKED)
            }
        }
    }

    private fun clearOnBackground() {
        // An ad that is on screen is kept, so its dismissal callback can still clear it.
        if (!adState.isShowing) {
            appOpenAd = null
            adState = adState.reset()
            Timber.tag(TAG).d("Cleared ad on background")
        }
    }

    private fun trackEvent(activity: Activity, eventType: AdAnalyticsEventManager.EventType) {
        // The placement is always app start and the provider id is null; the screen name comes
        // from the activity's class.
        AdAnalyticsEventManager.launchAnalyticsEvent(
            eventType = eventType,
            adType = AdAnalyticsEventManager.AdType.APPOPENAD,
            adProvider = AdAnalyticsEventManager.AdProvider.ADMOB,
            adPlacement = AdAnalyticsEventManager.AdPlacement.APP_START,
            placementId = OwnAdsManager.appStartPlacementId,
            adProviderId = null,
            screenName = activity::class.simpleName
        )
    }

    /**
     * This skips the availability check; if appOpenAd is null, nothing is shown.
     */
    fun showAdOnStart(activity: Activity) {
        trackEvent(activity,AdAnalyticsEventManager.EventType.AD_DISPLAYED)
        appOpenAd?.show(activity)
    }
}

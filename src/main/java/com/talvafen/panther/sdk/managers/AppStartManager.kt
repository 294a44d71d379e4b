/*
 * Decides on each app start whether an already loaded start ad is shown, using past decisions
 * stored in the Room ads tracker table. showAdsOrSkip reads the interval from AdsConfigRepository,
 * queries and writes the tracker on the IO dispatcher, then calls exactly one of the two callbacks
 * on the main thread.
 */
package com.talvafen.panther.sdk.managers

import android.app.Activity
import com.talvafen.commons.db.AdsTracker
import com.talvafen.commons.db.PantherDb
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decides at app start whether a loaded start ad is shown or skipped, capped by the app-start
 * settings of the own-ads configuration.
 */
object AppStartManager {

    /** Kind of start ad; value is what the ads tracker stores for it. */
    enum class AdsType(val value: String) {
        APPSTART("appstart"),
    }

    /**
     * Shows the ad of [key] (through [showAd]; the ad's own callbacks then finish the start) when
     * none of that key was shown yet, or when at least `ad_count_interval` starts went by without
     * it since the last one shown; otherwise skips it and calls [onFinished]. Each decision is
     * kept in the ads tracker. Without app-start settings the ad is shown every time.
     */
    fun showAdsOrSkip(
        activity: Activity,
        key: String,
        onFinished: () -> Unit,
        showAd: () -> Unit,
        adsType: AdsType,
    ) {
        // An interval of 0, which is also the value without config, makes the count check always
        // pass. With 3, the ad shows once countAfterLastShownAd reports 3 or more.
        val countInterval = AdsConfigRepository.adsConfig?.appStart?.settings?.adCountInterval ?: 0
        // A new scope per call, not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            val show = withContext(Dispatchers.IO) {
                val dao = PantherDb.getDatabase(activity).adsTrackerDao
                val lastShown = dao.getLatestShownAd(key)
                val show = lastShown == null ||
                    dao.countAfterLastShownAd(lastShown.created_at, key) >= countInterval
                // A row is written for every decision, shown or skipped, so later counts see the
                // skipped starts too.
                dao.insert(
                    AdsTracker(
                        placement_id = key,
                        created_at = System.currentTimeMillis(),
                        is_shown = show,
                        adsType = adsType.value
                    )
                )
                show
            }
            // Back on the main thread, so both callbacks can touch the UI.
            if (show) showAd() else onFinished()
        }
    }
}

/*
 * Keeps the companion content of the ad on screen in sync with weakly held CompanionModel views
 * and decides when that content is withdrawn. updateDisplayedAd stores the ad, pushes it to each
 * live model and schedules the ViewVisibilityPoller on mainHandler. When an ad completes,
 * startOutOfContextTimerIfNecessary posts a delayed reset that clears the ad and stops the poller.
 * The AtomicBoolean flags tell register and unregister whether to run the poller at once, and
 * cleanup returns everything, options and models included, to the initial state.
 */
package com.obleno.core.companionmodule

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.ad.core.adBaseManager.internal.AdDataImpl
import com.ad.core.companion.AdCompanionOptions
import com.ad.core.companion.internal.CompanionModel
import com.ad.core.module.AdBaseManagerForModules
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class CompanionTimerManager(@VisibleForTesting @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())) {
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
        private set
    internal var currentAd: AdDataImpl? = null
        private set
    /**
     * Set by updateDisplayedAd from the ad that follows the current one in the manager's list; it
     * raises the out-of-context delay to at least 2000 ms.
     */
    private var nextAdHasCompanion: Boolean = false
    private val outOfContextRunnable = Runnable {
        resetState()
    }
    /**
     * Starts true; updateDisplayedAd sets it false for each ad with a companion, and
     * createEventHasBeenSent, resetState and cleanup set it back.
     */
    internal var hasSentCreateViewEvent = true
    @VisibleForTesting @JvmField internal val isTimerRunning: AtomicBoolean = AtomicBoolean(false)
    @VisibleForTesting internal val isTimerScheduled: AtomicBoolean = AtomicBoolean(false)
    /**
     * True from when a reset is armed until resetState or removeOutOfContextTimer clears it, so
     * startOutOfContextTimerIfNecessary never arms twice.
     */
    private var outOfContextTimerActive = false
    @VisibleForTesting internal val timerRunnable: Runnable = ViewVisibilityPoller(this)
    internal var options = AdCompanionOptions()
    /**
     * Weak references let registered models be garbage collected; cleared entries are pruned on
     * register and unregister.
     */
    @VisibleForTesting @JvmField internal val companionModelList = ArrayList<WeakReference<CompanionModel>>()

    /**
     * Unlike cleanup, keeps the registered models and options and only drops the shown ad, so the
     * models receive null content.
     */
    private fun resetState() {
        hasSentCreateViewEvent = true
        adBaseManagerForModules = null
        updateCurrentAd(null)
        outOfContextTimerActive = false
        stopTimerHandler()
    }

    fun cleanup() {
        mainHandler.removeCallbacks(outOfContextRunnable)
        companionModelList.clear()
        hasSentCreateViewEvent = true
        adBaseManagerForModules = null
        updateCurrentAd(null)
        options = AdCompanionOptions()
        stopTimerHandler()
    }

    internal fun createEventHasBeenSent() {
        hasSentCreateViewEvent = true
    }

    fun errorOnAfrRequest(error: Error) {
        companionModelList.forEach {
            it.get()?.errorOnAfrRequest(error)
        }
    }

    @VisibleForTesting
    @JvmName("hasValidListeners")
    internal fun hasValidListeners(): Boolean {
        return companionModelList.any { it.get() != null }
    }

    internal fun registerCompanionModel(companionModel: CompanionModel) {
        // Prunes cleared references first, then ignores a model that is already registered,
        // compared with ==.
        companionModelList.removeAll { it.get() == null }
        if (companionModelList.any { it.get() == companionModel }) {
            return
        }

        companionModelList.add(WeakReference(companionModel))

        // When the poller is scheduled but isTimerRunning is false, it is posted at once so the
        // changed set of models is checked straight away.
        if (isTimerScheduled.get() && !isTimerRunning.get()) {
            mainHandler.post(timerRunnable)
        }
    }

    internal fun removeOutOfContextTimer() {
        mainHandler.removeCallbacks(outOfContextRunnable)
        outOfContextTimerActive = false
    }

    internal fun unregisterCompanionModel(companionModel: CompanionModel) {
        companionModelList.removeAll { it.get() == null }
        for (model in companionModelList) {
            if (model.get() == companionModel) {
                companionModelList.remove(model)
                if (isTimerScheduled.get() && !isTimerRunning.get()) {
                    mainHandler.post(timerRunnable)
                }
                // Stops right after the removal, because iterating on over a list changed inside a
                // for loop would throw ConcurrentModificationException.
                break
            }
        }
    }

    /**
     * A null ad clears the content of every live model; otherwise each gets the ad together with
     * the stored manager.
     */
    fun updateCurrentAd(ad: AdDataImpl?) {
        currentAd = ad
        companionModelList.forEach {
            it.get()?.setContent(currentAd, adBaseManagerForModules)
        }
    }

    internal fun startOutOfContextTimerIfNecessary() {
        // Without a complete companion there is nothing to keep on screen, so the poller is
        // stopped and no reset is armed.
        if (currentAd == null || currentAd?.companionResource == null || currentAd?.companionResourceType == null) {
            stopTimerHandler()
            return
        } else if (outOfContextTimerActive) {
            return
        }

        // Converts seconds to milliseconds, e.g. 1.5 gives 1500; a negative or Double.MAX_VALUE
        // exposure time means no reset is ever posted.
        var delay = if (options.extraExposureTime < 0 || options.extraExposureTime == Double.MAX_VALUE) {
            Long.MAX_VALUE
        } else {
            (options.extraExposureTime * 1000).toLong()
        }

        // When the next ad also has a companion, wait at least a minimum delay before resetting
        if (nextAdHasCompanion && delay <= NEXT_COMPANION_MIN_DELAY_MS) {
            // Example: 1.5 s with a following companion ad gives 1500, which is at most 2000, so
            // the reset waits 2000 ms; without one it waits 1500 ms.
            delay = NEXT_COMPANION_MIN_DELAY_MS
        } else if (!nextAdHasCompanion && delay <= 0) {
            delay = 0
        }

        // With Long.MAX_VALUE nothing is posted and the poller stops, yet the flag below is still
        // set, so later calls return early until removeOutOfContextTimer runs.
        if (delay != Long.MAX_VALUE) {
            mainHandler.postDelayed(outOfContextRunnable, delay)
        } else {
            stopTimerHandler()
        }
        outOfContextTimerActive = true
    }

    @VisibleForTesting
    internal fun startTimerHandler() {
        // Keeps a single delayed poller pending; its first run comes 500 ms after scheduling.
        if (isTimerScheduled.get()) return
        mainHandler.postDelayed(timerRunnable, TIMER_HANDLER_DELAY_MS)
        isTimerScheduled.set(true)
    }

    @VisibleForTesting
    internal fun stopTimerHandler() {
        // Clears both flags so that a later startTimerHandler can schedule the poller again.
        mainHandler.removeCallbacks(timerRunnable)
        isTimerScheduled.set(false)
        isTimerRunning.set(false)
    }

    fun updateDisplayedAd(adBaseManager: AdBaseManagerForModules?, ad: AdDataImpl?) {
        nextAdHasCompanion = false
        val ads = adBaseManager?.ads
        if (ads != null) {
            // Finds the displayed ad by id so the ad after it in the list can be checked for a
            // companion.
            val index = ads.indexOfFirst { it.id == ad?.id }

            if (index + 1 < ads.size) {
                nextAdHasCompanion = ads[index + 1].hasCompanion
            }
        }

        val currentAdHasCompanion = ad != null && ad.companionResource != null && ad.companionResourceType != null

        // An armed reset survives an ad without a companion, so the previous companion stays until
        // the reset fires; every other case cancels it.
        if (outOfContextTimerActive && !currentAdHasCompanion) {
            // do nothing
        } else {
            removeOutOfContextTimer()
        }

        if (currentAdHasCompanion) {
            // Marks the create-view event as unsent for this companion ad before the models and
            // poller see it.
            hasSentCreateViewEvent = false
            adBaseManagerForModules = adBaseManager
            updateCurrentAd(ad)
            startTimerHandler()
        }
    }

    companion object {
        private const val TIMER_HANDLER_DELAY_MS = 500L
        private const val NEXT_COMPANION_MIN_DELAY_MS = 2000L
    }
}

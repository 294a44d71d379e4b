/*
 * Routes ad state events from the module system to one shared CompanionTimerManager. Updated or
 * newly playing ads are handed to the manager so their companion can be shown. Extension ads
 * cancel any pending out-of-context reset, and completion of one ad or of all ads arms that reset.
 */
package com.obleno.core.companionmodule

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.internal.AdDataImpl
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.ModuleConnector
import com.ad.core.module.ModuleEvent

object CompanionModuleConnector : ModuleConnector {
    /**
     * Replaced rather than just cleared by cleanup, so later events reach a fresh manager with
     * default options and no models.
     */
    internal var companionManager = CompanionTimerManager()

    fun cleanup() {
        companionManager.cleanup()
        companionManager = CompanionTimerManager()
    }

    override fun onEventReceived(event: ModuleEvent) {
        if (event.type == AdEvent.Type.State.AdUpdated || event.type == AdEvent.Type.State.DidStartPlaying) {
            companionManager.updateDisplayedAd(event.adBaseManagerForModules, event.ad as? AdDataImpl)
            if (event.ad != null && event.ad!!.isExtension)
                companionManager.removeOutOfContextTimer()
        } else if (event.type == AdEvent.Type.State.Completed) {
            companionManager.startOutOfContextTimerIfNecessary()
        } else if (event.type == AdEvent.Type.State.AllAdsCompleted) {
            companionManager.startOutOfContextTimerIfNecessary()
        }
    }

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}
}

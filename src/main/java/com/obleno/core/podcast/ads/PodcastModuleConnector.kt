/*
 * Handles module events for the podcast manager. When a module adds an ad in extension format, the
 * manager tries to play its media file. If that returns false, the extended-ad flag is cleared and
 * the podcast player resumes.
 */
package com.obleno.core.podcast.ads

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.ModuleConnector
import com.ad.core.module.ModuleEvent
import com.obleno.core.podcast.OblenoAdPodcastManager

class PodcastModuleConnector(val manager: OblenoAdPodcastManager) : ModuleConnector {
    override fun onEventReceived(event: ModuleEvent) {
        // Uses equality against the manager's current field, so events from an ad break manager
        // that has since been replaced are dropped.
        if (event.adBaseManagerForModules != manager.adBreakManager) {
            return //If it's not the current adBaseManager, we don't process the events dispatched from the modules.
        }
        if (event.type == AdEvent.Type.Other.AdAdded) {
            val ad = event.ad
            if (ad != null && ad.adFormat == AdFormat.EXTENSION) {
                if (!manager.playMediaFile(ad)) {
                    manager.playingExtendedAd = false
                    manager.player.play() // Continue with the podcast
                }
            }
        }
    }

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {

    }
}

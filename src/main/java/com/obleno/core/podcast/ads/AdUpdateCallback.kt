/*
 * Continuation run once an ad's parameters and inline data are known. The podcast manager copies
 * them into the given PodcastAdData, then the module manager is told about the ad break manager.
 */
package com.obleno.core.podcast.ads

import com.ad.core.adFetcher.model.AdParameters
import com.ad.core.adFetcher.model.InLine
import com.ad.core.module.ModuleManager
import com.obleno.core.download.AdBreakManager
import com.obleno.core.podcast.OblenoAdPodcastManager

/**
 * callback for ad update
 */
class AdUpdateCallback(
    private val manager: OblenoAdPodcastManager,
    private val podcastAdData: PodcastAdData,
    private val adBreakManager: AdBreakManager,
    private val callback: (AdBreakManager) -> Unit
) : Function2<AdParameters?, InLine?, Unit>{
    override fun invoke(adParameters: AdParameters?, inline: InLine?) {
        OblenoAdPodcastManager.accessUpdateAdDataFields(manager, podcastAdData, adParameters, inline)
        ModuleManager.adBaseManagerCreatedWith(adBreakManager)
        // Modules are notified before this downstream callback runs, so they learn of the ad break
        // manager first.
        callback.invoke(adBreakManager)
    }
}

/*
 * Callback that walks the ad break manager's podcast ads in list order and hands each ad, with its
 * index, plus the received ad context to the podcast manager for processing.
 */
package com.obleno.core.podcast.ads

import com.obleno.core.download.AdBreakManager
import com.obleno.core.podcast.OblenoAdPodcastManager

class AdContextProcessor(
    private val adBreakManager: AdBreakManager,
    private val manager: OblenoAdPodcastManager
) : Function2<String?, Boolean, Unit> {
        override fun invoke(adContext: String?, enqueueSucceeded: Boolean) {
            for (ad in adBreakManager.podcastAds.withIndex()) {
                OblenoAdPodcastManager.accessProcessAdContext(manager, ad.index, ad.value, adContext)
            }
        }
    }

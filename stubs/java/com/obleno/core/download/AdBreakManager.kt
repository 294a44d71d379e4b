// Stand-in for the ad SDK's AdBreakManager (com.obleno.core.download): the ad manager of one ad
// break of a podcast. The app never configures the ad SDK, so no ad break is ever made: only the
// type and the members the vendored podcast code uses are here.
package com.obleno.core.download

import com.ad.core.module.AdBaseManagerForModules
import com.obleno.core.podcast.ads.PodcastAdData

abstract class AdBreakManager : AdBaseManagerForModules {
    /** The break's ads, in playing order. */
    abstract val podcastAds: List<PodcastAdData>

    /** Drops the extended ad that was playing in place of the podcast. */
    abstract fun removeExtendedAd()
}

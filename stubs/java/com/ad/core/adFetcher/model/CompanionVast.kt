// Stand-in for the ad SDK's CompanionVast VAST model (com.ad.core.adFetcher.model): one Companion
// of a CompanionAds element.
package com.ad.core.adFetcher.model

class CompanionVast(
    var width: Int? = null,
    var height: Int? = null,
    var companionClickThrough: String? = null,
    var companionClickTracking: List<ClickTracking?>? = null
)

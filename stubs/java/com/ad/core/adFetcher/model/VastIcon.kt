// Stand-in for the ad SDK's VastIcon VAST model (com.ad.core.adFetcher.model): one Icon element of
// a Linear creative.
package com.ad.core.adFetcher.model

import java.math.BigDecimal

class VastIcon {
    var program: String? = null
    var width: Int? = null
    var height: Int? = null
    var xPosition: String? = null
    var yPosition: String? = null
    /** Display duration in seconds. */
    var duration: Double? = null
    var offset: String? = null
    var apiFramework: String? = null
    var pxratio: BigDecimal? = null
    var iconViewTrackingList: MutableList<String>? = null
    var iFrameResources: MutableList<String>? = null
    var htmlResources: MutableList<String>? = null
    var staticResources: MutableList<StaticResource>? = null
    var iconClicks: IconClicks? = null
    var xmlString: String? = null
}

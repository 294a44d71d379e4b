// Stand-in for the ad SDK's AdCompanionOptions (com.ad.core.companion): display options of ad
// companions.
package com.ad.core.companion

class AdCompanionOptions {
    /**
     * Seconds a companion stays shown after its ad ends; negative or Double.MAX_VALUE keeps it
     * until the next ad, which is the default.
     */
    var extraExposureTime: Double = Double.MAX_VALUE
}

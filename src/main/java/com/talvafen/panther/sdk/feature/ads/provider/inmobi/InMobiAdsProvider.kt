package com.talvafen.panther.sdk.feature.ads.provider.inmobi

/**
 * The InMobi set-up the ad providers share.
 */
object InMobiAdsProvider {

    /**
     * InMobi placement of the rewarded ad, set when InMobi rewarded ads are set up; while it is
     * null, no rewarded ad is loaded again after one was shown.
     */
    var rewardedPlacementId: Long? = null
}

package com.ad.core.adFetcher.model

data class VideoClicks @JvmOverloads constructor(
    var clickThrough: ClickThrough? = null,
    var clickTrackingList: List<ClickTracking>? = null,
    var customClicks: List<CustomClick>? = null,
    override var xmlString: String? = null
) : VastDataClassInterface {
    override fun toString(): String {
        return "VideoClicks(clickThrough=$clickThrough, clickTrackingList=$clickTrackingList, customClicks=$customClicks, xmlString=$xmlString)"
    }
}

/*
 * Holds a video ad's click data (a click-through, click-tracking and custom-click lists) plus its
 * raw XML text, returned through VastDataClassInterface.
 */
package com.ad.core.adFetcher.model

data class VideoClicks @JvmOverloads constructor(
    var clickThrough: ClickThrough? = null,
    var clickTrackingList: MutableList<ClickTracking>? = null,
    var customClicks: MutableList<CustomClick>? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    /**
     * The property's own getter is renamed via JvmName, so it does not clash with this override.
     */
    override fun getXmlString(): String? = xmlString

    override fun toString(): String {
        return "VideoClicks(clickThrough=$clickThrough, clickTrackingList=$clickTrackingList, customClicks=$customClicks, xmlString=$xmlString)"
    }
}

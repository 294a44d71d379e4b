/*
 * Groups an icon's click-through string with its click-tracking entries and raw XML, which
 * getXmlString returns.
 */
package com.ad.core.adFetcher.model

data class IconClicks @JvmOverloads constructor(
    var iconClickThrough: String? = null,
    var iconClickTrackingList: MutableList<IconClickTracking>? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

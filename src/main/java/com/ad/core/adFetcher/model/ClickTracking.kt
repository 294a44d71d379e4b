package com.ad.core.adFetcher.model

/**
 * ClickTracking
 *
 * The URL of a tracking pixel to call when a user clicks on the ad.
 *
 * @property value String?
 * @property id String?
 * @property xmlString String?
 */
data class ClickTracking @JvmOverloads constructor(
    var value: String? = null,
    var id: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

package com.ad.core.adFetcher.model

/**
 * ClickThrough
 *
 * The URL to open when the ad is clicked.
 *
 * @property id String?
 * @property value String?
 */
data class ClickThrough @JvmOverloads constructor(
    var id: String?= null,
    var value: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

/*
 * Carries an icon click-tracking value and id with a raw XML string.
 */
package com.ad.core.adFetcher.model

data class IconClickTracking @JvmOverloads constructor(
    var value: String? = "",
    var id: String? = "",
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

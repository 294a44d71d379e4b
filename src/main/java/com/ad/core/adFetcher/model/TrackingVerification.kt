/*
 * Holds a tracking verification event and its value, both optional, with its XML string.
 */
package com.ad.core.adFetcher.model

data class TrackingVerification @JvmOverloads constructor(
    var event : String? = null,
    var value : String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null,
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

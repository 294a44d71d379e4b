/*
 * Holds a blocked category value and its authority with the raw XML text.
 */
package com.ad.core.adFetcher.model

data class BlockedAdCategories @JvmOverloads constructor(
    var authority: String? = null,
    var value: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

/*
 * Holds an ad system name and version with the raw XML text.
 */
package com.ad.core.adFetcher.model

data class AdSystem @JvmOverloads constructor(
    var value: String? = null,
    var version: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

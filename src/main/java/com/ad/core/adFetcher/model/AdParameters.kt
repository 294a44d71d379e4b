/*
 * Holds an ad parameters value, its XML-encoded flag and the raw XML text.
 */
package com.ad.core.adFetcher.model

data class AdParameters @JvmOverloads constructor(
    var value: String? = null,
    var xmlEncoded: Boolean? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

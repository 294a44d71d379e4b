/*
 * Holds a survey value, which is empty rather than null by default, with an optional type and XML
 * string.
 */
package com.ad.core.adFetcher.model

data class Survey @JvmOverloads constructor(
    var value : String = "",
    var type : String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null,
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

/*
 * Holds a static resource value and its creative type, both optional, with its XML string.
 */
package com.ad.core.adFetcher.model

data class StaticResource @JvmOverloads constructor(
    var value : String? = null,
    var creativeType : String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null,
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

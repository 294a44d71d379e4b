/*
 * Holds a custom click's text and optional id, with raw XML returned through the interface.
 */
package com.ad.core.adFetcher.model

data class CustomClick @JvmOverloads constructor(
    var value: String = "",
    var id: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

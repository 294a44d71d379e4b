/*
 * Holds one extension's text value, type, attribute map and raw XML; value defaults to empty.
 */
package com.ad.core.adFetcher.model

data class CreativeExtension @JvmOverloads constructor(
    var value: String = "",
    var type: String? = null,
    var attributes: Map<String, String> = mutableMapOf(),
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

/*
 * Holds an executable resource's framework, type and text, defaulting text to empty, plus raw XML.
 */
package com.ad.core.adFetcher.model

data class ExecutableResource @JvmOverloads constructor(
    var apiFramework: String? = null,
    var type: String? = null,
    var value: String = "",
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

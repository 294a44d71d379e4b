/*
 * Holds one JavaScript resource, with its framework, optional flag, script body and source XML,
 * and exposes the XML through VastDataClassInterface.
 */
package com.ad.core.adFetcher.model

data class JavaScriptResource @JvmOverloads constructor(
        var apiFramework: String? = null,
        var browserOptional: Boolean? = null,
        var value : String = "",
        @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    /**
     * Java sees the property getter as xmlStringValue, so this is the only getXmlString method.
     */
    override fun getXmlString(): String? = xmlString

    /**
     * Null fields print as null, but value never does because it is non-null.
     */
    override fun toString(): String {
        return StringBuilder()
                .append("JavaScriptResource").append("(")
                .append("apiFramework=").append(this.apiFramework).append(", ")
                .append("browserOptional=").append(this.browserOptional).append(", ")
                .append("value=").append(this.value).append(", ")
                .append("xmlString=").append(this.xmlString)
                .append(")")
                .toString()
    }
}

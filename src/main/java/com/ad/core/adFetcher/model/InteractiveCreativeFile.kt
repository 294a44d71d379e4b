/*
 * Holds one interactive creative file entry as nullable, mutable fields plus the raw XML it came
 * from. That XML is exposed through VastDataClassInterface, and data-class equality compares all
 * five fields.
 */
package com.ad.core.adFetcher.model

data class InteractiveCreativeFile @JvmOverloads constructor(
        var value: String?=null,
        var type: String?=null,
        var apiFramework: String? = null,
        var variableDuration: Boolean? = null,
        @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface{
    /**
     * The JvmName on the property getter keeps it from clashing with this override on the JVM.
     */
    override fun getXmlString(): String? = xmlString

    override fun toString(): String {
        return StringBuilder()
                .append("InteractiveCreativeFile").append("(")
                .append("value=").append(this.value).append(", ")
                .append("type=").append(this.type).append(", ")
                .append("apiFramework=").append(this.apiFramework).append(", ")
                .append("variableDuration=").append(this.variableDuration).append(", ")
                .append("xmlString=").append(this.xmlString)
                .append(")")
                .toString()
    }
}

/*
 * Holds an advertiser name and id with the raw XML text.
 */
package com.ad.core.adFetcher.model

data class Advertiser @JvmOverloads constructor(
    var value: String? = null,
    var id: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    /**
     * The property getter's JvmName keeps it from clashing with this override on the JVM.
     */
    override fun getXmlString(): String? = xmlString
}

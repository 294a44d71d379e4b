/*
 * Carries an impression value, an optional id and a raw XML string.
 */
package com.ad.core.adFetcher.model

data class Impression @JvmOverloads constructor(
    var value: String = "",
    var impressionId: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString

    companion object {
        const val IMPRESSION_ABOUT_BLANK = "about:blank"
    }
}

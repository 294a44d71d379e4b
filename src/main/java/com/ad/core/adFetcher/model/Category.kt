package com.ad.core.adFetcher.model

/**
 * Category
 *
 * Optional element that specifies the advertiser category types appropriate
 * for the ad.
 *
 * @property value String?
 * @property authority String?
 */
data class Category @JvmOverloads constructor(
    var value: String? = null,
    var authority: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

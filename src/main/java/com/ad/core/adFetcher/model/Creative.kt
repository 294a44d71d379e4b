/*
 * Holds a creative's parsed fields, each optional, with its raw XML text exposed through the
 * interface.
 */
package com.ad.core.adFetcher.model

data class Creative @JvmOverloads constructor(
    var creativeId: String? = null,
    var adId: String? = null,
    var sequence: Int? = null,
    var apiFramework: String? = null,
    var universalAdId: UniversalAdId? = null,
    var creativeExtensions: MutableList<CreativeExtension>? = null,
    var linear: Linear? = null,
    var nonLinearAds: NonLinearAds? = null,
    var companionAds: CompanionAds? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    /**
     * Property getter is renamed xmlStringValue to avoid a JVM signature clash here.
     */
    override fun getXmlString(): String? = xmlString
}

package com.ad.core.adFetcher.model

/**
 * CompanionAds
 *
 * CompanionAds is a container element for providing one or more
 * companion ads.
 *
 * @property required String?
 * @property companionList List<CompanionVast>?
 * @property xmlString String?
 */
data class CompanionAds @JvmOverloads constructor(
    var required: String? = null,
    var companionList: List<CompanionVast>? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

package com.ad.core.adFetcher.model

/**
 * ClosedCaptionFile
 *
 * Optional element for providing caption files for the advertisement
 * creative. The type attribute defines the caption file format, and the
 * language attribute defines the language used in the captions.
 *
 * @property value String?
 * @property type String?
 * @property language String?
 * @property xmlString String?
 */
data class ClosedCaptionFile @JvmOverloads constructor(
    var value: String? = null,
    var type: String? = null,
    var language: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}

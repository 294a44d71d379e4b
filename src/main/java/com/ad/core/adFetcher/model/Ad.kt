/*
 * Holds one parsed ad entry with its raw XML text and maps its free-text type onto a fixed enum.
 */
package com.ad.core.adFetcher.model

data class Ad @JvmOverloads constructor(
    var id:String? = null,
    var sequence:Int?= -1,
    var conditionalAd:Boolean? = false,
    var adType:String? = null,
    var inLine:InLine? = null,
    var wrapper:Wrapper? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
): VastDataClassInterface {
    override fun getXmlString(): String? = xmlString

    fun adTypeEnumValue(): AdType? {
        return adType?.let {
            // Matching trims and ignores case, so " Audio " gives AUDIO; a null or unknown type
            // gives null.
            AdType.values().find { it2 -> it2.rawValue.equals(it.trim(),ignoreCase = true) }
        }
    }
    enum class AdType(val rawValue:String){
        VIDEO("video"),
        AUDIO("audio"),
        HYBRID("hybrid")
    }
}

/*
 * Carries one VAST extension's type, text value, verifications, context, position and companion
 * zone id, plus optional raw XML.
 */
package com.ad.core.adFetcher.model

data class VastExtension @JvmOverloads constructor(
  var type: String? = null,
  var value: String = "",
  var adVerifications: MutableList<Verification>? = null,
  var adContext: String? = null,
  var position: String? = null,
  var companionZoneId: String? = null,
  @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    /**
     * Renaming the property getter to xmlStringValue lets this override keep the getXmlString name
     * without a JVM clash.
     */
    override fun getXmlString(): String? = xmlString
}

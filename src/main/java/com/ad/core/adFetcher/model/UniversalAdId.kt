/*
 * Holds a VAST universal ad id and its registry, each defaulting to "unknown", plus optional raw
 * XML.
 */
package com.ad.core.adFetcher.model

data class UniversalAdId @JvmOverloads constructor(
  var value: String = UNIVERSAL_AD_ID_UNKNOWN,
  var idRegistry: String = ID_REGISTRY_UNKNOWN,
  @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface{
    /**
     * The property getter is renamed xmlStringValue on the JVM, so this interface override has no
     * signature clash.
     */
    override fun getXmlString(): String? = xmlString

  companion object {
    const val UNIVERSAL_AD_ID_UNKNOWN = "unknown"
    const val ID_REGISTRY_UNKNOWN = "unknown"
  }
}

package com.ad.core.adFetcher.model

data class VastContainer @JvmOverloads constructor(
  var ads: MutableList<Ad>? = null,
  var version: String? = null,
  var errorList: MutableList<String>? = null,
  @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface{
    override fun getXmlString(): String? = xmlString


  class Builder {
    var vastXMLContentString: String? = null
      private set
    /**
     * Defaults to false, so invalid payloads are rejected unless the caller opts in.
     */
    var acceptInvalidPayload: Boolean = false
      private set

    /**
     * If acceptInvalidPayload is true, the parser accepts invalid VAST payloads.
     */
    fun acceptInvalidPayload(acceptInvalidPayload: Boolean) = apply {
      this.acceptInvalidPayload = acceptInvalidPayload
    }

    fun vastXMLContentString(vastXMLContentString: String) = apply { this.vastXMLContentString = vastXMLContentString }

    // Tries to parse the payload as VAST first, then falls back to DAAST; returns null if both fail.
    fun build(): VastContainer? = try {
      // With no payload set, the let is skipped and build returns null without attempting a parse.
      vastXMLContentString?.let {
        com.obleno.core.vast.VastParser(it, acceptInvalidPayload)
          .parse(com.obleno.core.vast2.VastContainerParser::class.java, "VAST")
          .encapsulatedValue
      }
    } catch (e: Exception) {
      // The VAST attempt threw, so the same payload is retried with a DAAST root; a second failure
      // is swallowed and build returns null.
      try {
        vastXMLContentString?.let {
          com.obleno.core.vast.VastParser(it, acceptInvalidPayload)
            .parse(com.obleno.core.vast2.VastContainerParser::class.java, "DAAST")
            .encapsulatedValue
        }
      } catch (e: Exception) {
        null
      }
    }
  }
}

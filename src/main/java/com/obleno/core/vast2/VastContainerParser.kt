/*
 * Builds the top-level VastContainer from a VAST or DAAST root element. The start tag gives the
 * version and the start column. Each Ad child is parsed by AdParser, and each Error child is read
 * as a string, both into lazily created lists. The closing root tag decides validity and derives
 * xmlString.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.VastContainer
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class VastContainerParser: VastParserListener {

    override fun getEncapsulatedValue(): VastContainer? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: VastContainer?
        get() = if (isValid) vastContainer else null

    private val vastContainer = VastContainer()
    private var startColumnNumber: Int? = null
    /**
     * Cleared at the root end tag when nothing usable was found; encapsulatedValue then returns
     * null.
     */
    private var isValid = true


    companion object {
        const val TAG_DAAST = "DAAST"
        const val TAG_VAST = "VAST"
        const val TAG_ERROR = "Error"
        const val ATTRIBUTE_VAST_VERSION = "version"
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {

        val parser = vastParser.xmlPullParser

        when (vastParserEvent) {

            VastParserEvent.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                vastContainer.version = parser.getAttributeValue(null, ATTRIBUTE_VAST_VERSION)
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // VAST is appended to the route for children even when the root is DAAST.
                val nextRoute = VastParser.addTagToRoute(route, TAG_VAST)
                when (parser.name) {
                    "Ad" -> {
                        // Ads for which AdParser returns null are skipped and do not create the
                        // list.
                        val ad = vastParser.parseElement(AdParser::class.java, nextRoute).encapsulatedValue
                        ad?.let {
                            if (vastContainer.ads == null) {
                                vastContainer.ads = mutableListOf()
                            }
                            vastContainer.ads?.add(it)
                        }
                    }
                    TAG_ERROR -> {
                        val errorValue =  vastParser.parseStringElement()
                        errorValue?.let {
                            if (vastContainer.errorList == null) {
                                vastContainer.errorList = mutableListOf()
                            }
                            vastContainer.errorList?.add(it)
                        }
                    }
                    else -> {}
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_VAST || parser.name == TAG_DAAST) {
                    // The container is invalid only if all three hold: no ads, no errors, and the
                    // parser's isInline flag is false. For example, a VAST root with neither Ad
                    // nor Error children gives null unless isInline is set.
                    if (vastContainer.ads.isNullOrEmpty() && vastContainer.errorList.isNullOrEmpty() && !vastParser.isInline) {
                        isValid = false
                    }
                    // Computed even when the container is invalid.
                    vastContainer.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {
            }
        }
    }
}

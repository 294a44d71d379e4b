/*
 * Builds a VastExtension from the events of one Extension element. The start tag records the type
 * attribute and the start column. The AdContext, CompanionZoneId and Position children become
 * plain strings. Verification children go to VerificationParser, and a depth counter kept across
 * events decides whether each one counts. The closing Extension tag derives xmlString from the two
 * columns.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.VastExtension
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class ExtensionParser: VastParserListener {
    companion object {
        const val TAG_EXTENSION = "Extension"
        const val TAG_AD_CONTEXT = "AdContext"
        const val TAG_COMPANION_ZONE_ID = "CompanionZoneId"
        const val TAG_POSITION = "Position"
        const val ATTRIBUTE_TYPE = "type"
    }

    override fun getEncapsulatedValue(): VastExtension? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: VastExtension?
        get() = extension

    private var startColumnNumber: Int? = null
    /**
     * Goes up at each nested AdVerifications start and down at its end tag, so it equals the
     * current AdVerifications nesting level.
     */
    private var adVerificationDepth = 0
    private val extension = VastExtension()

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParser.xmlPullParser

        when (vastParserEvent) {

            VastParserEvent.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                extension.type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
            }

            VastParserEvent.NEXT_TAG_EVENT -> {
                val nextRoute = VastParser.addTagToRoute(route, TAG_EXTENSION)
                when(parser.name) {
                    "AdVerifications" -> {
                        // Track nesting so only Verification elements directly inside the first AdVerifications are collected
                        adVerificationDepth++
                        if (extension.adVerifications == null) {
                            // The list is created at the first AdVerifications, so an empty
                            // AdVerifications block gives an empty list rather than null.
                            extension.adVerifications = mutableListOf()
                        }
                    }
                    "Verification" -> {
                        // Depth 1 means exactly one open AdVerifications. A Verification under
                        // AdVerifications/AdVerifications (depth 2), or one with no enclosing
                        // AdVerifications (depth 0), is skipped.
                        if (adVerificationDepth == 1) {
                            // The child's route is the incoming route with Extension and then
                            // AdVerifications appended.
                            val adVerificationRoute = VastParser.addTagToRoute(nextRoute, "AdVerifications")
                            val verification =
                                vastParser.parseElement(VerificationParser::class.java, adVerificationRoute).encapsulatedValue
                            verification?.let {
                                extension.adVerifications?.add(it)
                            }
                        }
                    }
                    TAG_AD_CONTEXT -> {
                        extension.adContext = vastParser.parseStringElement()
                    }
                    TAG_COMPANION_ZONE_ID -> {
                        extension.companionZoneId = vastParser.parseStringElement()
                    }
                    TAG_POSITION -> {
                        extension.position = vastParser.parseStringElement()
                    }
                    else -> {
                    }
                }
            }

            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event replaces the value, so the last text seen wins.
                extension.value = parser.text.trim()
            }

            VastParserEvent.END_TAG_EVENT -> {
                when{
                    (parser.name == "AdVerifications") -> {
                        adVerificationDepth--
                    }
                    (parser.name == TAG_EXTENSION) -> {
                        // Only the closing Extension tag sets xmlString; nested end tags such as
                        // AdVerifications leave it alone.
                        extension.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }
}

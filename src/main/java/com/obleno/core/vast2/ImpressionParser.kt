/*
 * Builds an Impression from one Impression element. The start tag gives the id and start column,
 * and text gives the trimmed value. At the closing tag, the impression is marked invalid when its
 * route contains InLine and its text is empty.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Impression
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class ImpressionParser: VastParserListener {

    private val impression = Impression()

    private var startColumnNumber: Int? = null
    /**
     * Once this is false, encapsulatedValue returns null for this parser.
     */
    private var isValid = true

    companion object {
        const val TAG_IMPRESSION = "Impression"
        const val ATTRIBUTE_IMPRESSION_ID = "id"
    }

    override fun getEncapsulatedValue(): Impression? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Impression?
        get() = if (isValid) impression else null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                impression.impressionId = parser.getAttributeValue(null, ATTRIBUTE_IMPRESSION_ID)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                impression.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_IMPRESSION) {
                    // For example, under a route containing InLine, <Impression id="a">
                    // </Impression> trims to "" and is dropped; the same element under a route
                    // without InLine is kept.
                    if (route.contains("InLine") && impression.value.isEmpty()) {
                        isValid = false
                    }
                    // xmlString is still filled when the impression is invalid.
                    impression.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {
            }
        }
    }
}

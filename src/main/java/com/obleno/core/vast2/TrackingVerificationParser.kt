/*
 * Fills one TrackingVerification model from a Tracking element as VastParser reports events. The
 * start tag supplies the event attribute and the start column, and text events supply the trimmed
 * body. The closing Tracking tag stores the element's raw XML slice, and the getter never returns
 * null.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.TrackingVerification
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class TrackingVerificationParser: VastParserListener {
    var startColumn: Int? = null
    val trackingVerification = TrackingVerification()

    override fun getEncapsulatedValue(): TrackingVerification? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: TrackingVerification?
        get() = trackingVerification

    companion object {
        /**
         * The tag name matches TrackingParser's, so this parser and that one differ only in which
         * fields they fill.
         */
        const val TAG_TRACKING_EVENT = "Tracking"
        const val ATTRIBUTE_EVENT = "event"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // Stays null when the element has no event attribute.
                trackingVerification.event = parser.getAttributeValue(null, ATTRIBUTE_EVENT)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, keeping only the last trimmed chunk.
                trackingVerification.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // xmlString spans the recorded start column through this closing tag's column.
                    TAG_TRACKING_EVENT -> trackingVerification.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

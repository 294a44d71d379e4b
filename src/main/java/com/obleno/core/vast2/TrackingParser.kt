/*
 * Fills one Tracking model from a Tracking element as VastParser reports events. The start tag
 * supplies the event and offset attributes and the start column. Text events supply the trimmed
 * body, and the closing Tracking tag stores the element's raw XML slice.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Tracking
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class TrackingParser: VastParserListener {
    var startColumn: Int? = null
    val tracking = Tracking()

    override fun getEncapsulatedValue(): Tracking? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Tracking?
        get() = tracking

    companion object {
        const val TAG_TRACKING = "Tracking"
        const val ATTRIBUTE_OFFSET= "offset"
        const val ATTRIBUTE_EVENT= "event"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                tracking.event = parser.getAttributeValue(null, ATTRIBUTE_EVENT)
                // The offset is stored as the raw attribute string without any parsing, so a
                // missing attribute leaves it null.
                tracking.offset = parser.getAttributeValue(null, ATTRIBUTE_OFFSET)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so only the last trimmed chunk is kept.
                tracking.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Other end tags are ignored. The slice runs from startColumn to this closing
                    // tag's column.
                    TAG_TRACKING -> tracking.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

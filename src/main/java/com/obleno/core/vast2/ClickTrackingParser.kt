/*
 * Builds one ClickTracking model from parser events, in the same way as the ClickThrough parser.
 * The start event records the column and the id attribute, and text events set the trimmed value.
 * A closing tag produces the XML string. The end step accepts three tag names, so linear,
 * non-linear and companion click tracking elements all fill the same model type. The instance is
 * returned whether or not any events arrived.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.ClickTracking
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class ClickTrackingParser : VastParserListener {

    override fun getEncapsulatedValue(): ClickTracking? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: ClickTracking?
        get() = this.clickTracking
    private val clickTracking = ClickTracking()
    /**
     * Start column of the element, used with the end column to obtain the XML string; null until a
     * start event arrives.
     */
    private var startColumn: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = VastParserHelper.requireParser(event, "vastParserEvent", route, "route", vastParser)

        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                clickTracking.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Overwrites on every text event, so a value split over several text events keeps
                // only its last piece.
                clickTracking.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                // Any of the three click-tracking tag names closes the element; an end event with
                // another name, for example "Other", leaves xmlString unchanged.
                if (parser.name == TAG_CLICK_TRACKING || parser.name == TAG_NON_LINEAR_CLICK_TRACKING
                    || parser.name == TAG_COMPANION_CLICK_TRACKING) {
                    // construct clickTracking xmlString
                    clickTracking.xmlString = VastParserListener.obtainXmlString(
                        vastParser.source, startColumn, parser.columnNumber
                    )
                }
            }
            else -> {
                /* ignore unknown event */
            }
        }
    }

    companion object {
        const val TAG_CLICK_TRACKING = "ClickTracking"
        const val ATTRIBUTE_ID = "id"
        const val TAG_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"
        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
    }
}

/*
 * Builds a ClickThrough model from the parser events of one element. The start event records the
 * column and reads the id attribute. Each text event stores the trimmed text as the value. The
 * closing ClickThrough tag stores an XML string obtained from the source using the recorded start
 * column and the current end column. The same ClickThrough instance is always returned, even when
 * no events have arrived.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.ClickThrough
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class ClickThroughParser : VastParserListener {

    override fun getEncapsulatedValue(): ClickThrough? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: ClickThrough?
        get() = this.clickThrough
    private val clickThrough = ClickThrough()
    /**
     * Stays null until a start event arrives; if an end tag comes first, null is passed as the
     * start column to obtainXmlString.
     */
    private var startColumn: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = VastParserHelper.requireParser(event, "vastParserEvent", route, "route", vastParser)

        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                clickThrough.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites the value, so only the last text chunk seen before
                // the end tag is kept.
                clickThrough.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                // End events with any other name leave xmlString unset.
                if (parser.name == TAG_CLICK_THROUGH) {
                    // construct clickThrough xmlString
                    clickThrough.xmlString = VastParserListener.obtainXmlString(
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
        const val TAG_CLICK_THROUGH = "ClickThrough"
        const val ATTRIBUTE_ID = "id"
    }
}

/*
 * Fills one IconClickTracking model from an IconClickTracking element as VastParser reports
 * events. The start tag supplies the id attribute and the start column, text events supply the
 * trimmed body, and the closing tag stores the element's raw XML slice.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.IconClickTracking
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class IconClickTrackingParser: VastParserListener {
    var startColumn: Int? = null
    val iconClickTracking = IconClickTracking()

    override fun getEncapsulatedValue(): IconClickTracking? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: IconClickTracking?
        get() = iconClickTracking

    companion object {
        const val TAG_ICON_CLICK_TRACKING= "IconClickTracking"
        const val ATTRIBUTE_ID = "id"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing id becomes an empty string rather than null, so id is always a string
                // once the start tag has been seen.
                iconClickTracking.id = parser.getAttributeValue(null, ATTRIBUTE_ID) ?: ""
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so only the last chunk is kept, trimmed.
                iconClickTracking.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Other end tags are ignored. xmlString covers the start-tag column through
                    // this closing tag's column.
                    TAG_ICON_CLICK_TRACKING -> iconClickTracking.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

/*
 * Fills one CustomClick model from a CustomClick element as VastParser reports events. The start
 * tag supplies the id attribute and the start column, text events supply the trimmed body, and the
 * closing CustomClick tag stores the element's raw XML.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.CustomClick
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class CustomClickParser: VastParserListener {
    var startColumn: Int? = null
    val customClick = CustomClick()

    override fun getEncapsulatedValue(): CustomClick? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: CustomClick?
        get() = customClick

    companion object {
        const val TAG_CUSTOM_CLICK = "CustomClick"
        const val ATTRIBUTE_ID = "id"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                customClick.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event replaces value rather than appending to it, so only the last
                // chunk survives. Trimming removes the surrounding whitespace and line breaks.
                customClick.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Other end tags are ignored. xmlString spans from the column recorded at the
                    // start tag to this closing tag's column.
                    TAG_CUSTOM_CLICK -> customClick.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

/*
 * Fills one UniversalAdId model from a UniversalAdId element as VastParser reports events. The
 * start tag supplies idRegistry and the start column, text events supply the trimmed id text, and
 * the closing tag stores the element's raw XML slice. CreativeParser calls this parser only for
 * InLine routes.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.UniversalAdId
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class UniversalAdIdParser: VastParserListener {
    var startColumn: Int? = null
    val universalAdId = UniversalAdId()

    override fun getEncapsulatedValue(): UniversalAdId? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: UniversalAdId?
        get() = universalAdId

    companion object {
        /**
         * CreativeParser matches child tags against this constant, so changing it also changes
         * which children that parser hands here.
         */
        const val TAG_UNIVERSAL_AD_ID = "UniversalAdId"
        const val ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY = "idRegistry"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing idRegistry attribute is stored as "unknown" rather than null.
                universalAdId.idRegistry = parser.getAttributeValue(null, ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY) ?: "unknown"
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event replaces value, so only the last trimmed chunk is kept.
                universalAdId.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_UNIVERSAL_AD_ID -> universalAdId.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

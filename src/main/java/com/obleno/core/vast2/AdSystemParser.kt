/*
 * Collects an AdSystem element into an AdSystem model: the start tag gives the version attribute
 * and start column, text events give the trimmed text, and the matching end tag records the
 * element's XML string from the source using the start and end columns. The value returned is
 * never null.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.AdSystem
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class AdSystemParser : VastParserListener {

    companion object {
        const val TAG_AD_SYSTEM = "AdSystem"
        const val ATTRIBUTE_AD_SYSTEM_VERSION = "version"
    }

    private var startColumn: Int? = null
    private val adSystem = AdSystem()

    override fun getEncapsulatedValue(): AdSystem? = encapsulatedValue
    /**
     * JvmName keeps this getter's JVM name apart from getEncapsulatedValue.
     */
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: AdSystem?
        get() {
            return adSystem
        }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParserEvent.parserFor("vastParserEvent", route, "route", vastParser)
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                adSystem.version = parser.getAttributeValue(null, ATTRIBUTE_AD_SYSTEM_VERSION)
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so only the last trimmed text chunk is kept.
                val text = parser.text.trim()
                adSystem.value = text
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_AD_SYSTEM -> {
                        adSystem.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
        }
    }
}

/*
 * Builds one Ad model from an Ad element as VastParser reports its events: the start tag supplies
 * attributes and the start column, InLine and Wrapper children go to nested parsers, and the end
 * tag checks validity and records the element's XML string. The Ad and its validity flag are
 * per-instance state, so each instance serves one Ad element.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Ad
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class AdParser : VastParserListener {

    companion object {
        const val TAG_AD = "Ad"
        const val ATTRIBUTE_AD_ID = "id"
        const val ATTRIBUTE_AD_SEQUENCE = "sequence"
        const val ATTRIBUTE_AD_CONDITIONAL_AD = "conditionalAd"
        const val ATTRIBUTE_AD_AD_TYPE = "adType"
    }

    private val ad = Ad()
    private var startColumn: Int? = null
    private var valid = true

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParserEvent.parserFor("vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                ad.id = parser.getAttributeValue(null, ATTRIBUTE_AD_ID)
                ad.adType = parser.getAttributeValue(null, ATTRIBUTE_AD_AD_TYPE)
                ad.sequence = parser.getAttributeValue(null, ATTRIBUTE_AD_SEQUENCE)?.let {
                    // A sequence such as "1a" makes parseInt throw NumberFormatException, which is
                    // not caught here.
                    Integer.parseInt(it)
                }
                ad.conditionalAd = parser.getAttributeValue(null, ATTRIBUTE_AD_CONDITIONAL_AD)?.toBooleanPermissive()
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                val name = parser.name
                val fullRoute = VastParser.addTagToRoute(route, TAG_AD)
                when (name) {
                    // InLineParser yields null for an InLine that fails its checks, so an Ad whose
                    // only child is such an InLine is marked invalid at the end tag.
                    InLineParser.TAG_IN_LINE -> ad.inLine = vastParser.parseElement(InLineParser::class.java, fullRoute)?.encapsulatedValue
                    "Wrapper" -> ad.wrapper = vastParser.parseElement(WrapperParser::class.java, fullRoute)?.encapsulatedValue
                    else -> { }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_AD) {
                    // ad must have either an inline node or a wrapper node
                    if (ad.inLine == null && ad.wrapper == null) {
                        valid = false
                    }
                    ad.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                }
            }
            else -> { }
        }
    }

    override fun getEncapsulatedValue(): Ad? = encapsulatedValue
    /**
     * JvmName keeps this getter apart from getEncapsulatedValue on the JVM; the value is null once
     * the end tag found neither InLine nor Wrapper.
     */
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Ad?
        get() {
            return if (valid) {
                ad
            } else {
                null
            }
        }
}

/*
 * Fills one Survey model from a Survey element as VastParser reports events. The start tag
 * supplies the type attribute and the start column, text events supply the trimmed body, and the
 * closing Survey tag stores the raw XML between the two columns. Unlike its sibling parsers, its
 * state is private, so callers read it only through encapsulatedValue.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Survey
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class SurveyParser: VastParserListener {
    // Variables
    private var startColumn: Int? = null

    // Objects
    private val survey = Survey()

    // Getter
    override fun getEncapsulatedValue(): Survey? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Survey? get() =  survey

    companion object {
        // Survey
        const val TAG_SURVEY = "Survey"
        const val ATTRIBUTE_SURVEY_TYPE = "type"
    }

    // Override
    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // Stays null when the element has no type attribute.
                survey.type = parser.getAttributeValue(null, ATTRIBUTE_SURVEY_TYPE)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event replaces value, so only the last trimmed chunk remains.
                survey.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Only the closing Survey tag sets xmlString, sliced from the column recorded
                    // at the start tag.
                    TAG_SURVEY -> survey.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

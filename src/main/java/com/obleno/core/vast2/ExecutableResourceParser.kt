/*
 * Fills one ExecutableResource model from an ExecutableResource element as VastParser reports
 * events. The start tag supplies the apiFramework and type attributes and the start column. Text
 * events supply the trimmed body, and the closing tag stores the raw XML between the two columns.
 * The getter never returns null.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.ExecutableResource
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class ExecutableResourceParser: VastParserListener {
    var startColumn: Int? = null
    val executableResource = ExecutableResource()

    override fun getEncapsulatedValue(): ExecutableResource? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: ExecutableResource?
        get() = executableResource

    companion object {
        const val TAG_EXECUTABLE_RESOURCE = "ExecutableResource"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_TYPE = "type"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                executableResource.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // Both attributes are kept as raw strings and are null when absent; they are not
                // checked against any set of values.
                executableResource.type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so only the last text chunk is kept, without
                // its surrounding whitespace.
                executableResource.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Only the closing ExecutableResource tag sets xmlString. It uses startColumn,
                    // which is null if no start event came first.
                    TAG_EXECUTABLE_RESOURCE -> executableResource.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}

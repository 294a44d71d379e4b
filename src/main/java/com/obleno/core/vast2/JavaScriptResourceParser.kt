/*
 * Turns a JavaScriptResource element into its model object as parser events arrive. The opening
 * tag sets apiFramework and browserOptional from attributes and records the start column. Text
 * sets the trimmed value, and the JavaScriptResource close computes xmlString from the start
 * column to the current column. One object exists per parser instance, and it is always returned.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.JavaScriptResource
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class JavaScriptResourceParser : VastParserListener {
    private var startColumn: Int? = null
    private val javaScriptResource = JavaScriptResource()

    override fun getEncapsulatedValue(): JavaScriptResource? = javaScriptResource

    override fun onVastParserEvent(
        vastParser: VastParser,
        vastParserEvent: VastParserEvent,
        route: String
    ) {
        val parser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                javaScriptResource.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // Only the exact strings "true" and "false" change browserOptional; "TRUE", "1" or
                // a missing attribute leave the model's own value untouched.
                parser.getAttributeValue(null, ATTRIBUTE_BROWSER_OPTIONAL)?.let {
                    when (it) {
                        "true" -> javaScriptResource.browserOptional = true
                        "false" -> javaScriptResource.browserOptional = false
                    }
                }
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // A later text event replaces an earlier one, and surrounding whitespace and
                // newlines are dropped.
                javaScriptResource.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_JAVASCRIPT_RESOURCE) {
                    javaScriptResource.xmlString = VastParserListener.obtainXmlString(
                        vastParser.xmlString,
                        startColumn,
                        parser.columnNumber
                    )
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * These names are compared case-sensitively with the parser's tag and attribute names.
         */
        const val TAG_JAVASCRIPT_RESOURCE = "JavaScriptResource"

        const val ATTRIBUTE_BROWSER_OPTIONAL = "browserOptional"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
    }
}

/*
 * Fills an InteractiveCreativeFile model from its element: the start tag supplies the type,
 * apiFramework and variableDuration attributes plus the start column, text events supply the
 * trimmed text, and the matching end tag records the element's XML string using the start and end
 * columns. Child tags are ignored, and the value returned is never null, even when attributes or
 * text are absent.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.InteractiveCreativeFile
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class InteractiveCreativeFileParser : VastParserListener {

    companion object {
        const val TAG_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_TYPE = "type"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_VARIABLE_DURATION = "variableDuration"
    }

    private var startColumn: Int? = null
    private val interactiveCreativeFile = InteractiveCreativeFile()

    override fun getEncapsulatedValue(): InteractiveCreativeFile? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: InteractiveCreativeFile?
        get() {
            return interactiveCreativeFile
        }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParserEvent.parserFor("vastParserEvent", route, "route", vastParser)
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                interactiveCreativeFile.type = parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_TYPE)
                interactiveCreativeFile.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_API_FRAMEWORK)
                // variableDuration is only assigned when the attribute exists, so an absent
                // attribute leaves the model's default untouched instead of writing null.
                parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_VARIABLE_DURATION)?.let { type ->
                    interactiveCreativeFile.variableDuration = type.toBooleanPermissive()
                }
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                val text = parser.text.trim()
                // Each text event replaces the previous value, so the last trimmed chunk wins.
                interactiveCreativeFile.value = text
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Only the end tag of this element sets xmlString; end tags with other names
                    // are ignored.
                    TAG_INTERACTIVE_CREATIVE_FILE -> {
                        interactiveCreativeFile.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
        }
    }
}

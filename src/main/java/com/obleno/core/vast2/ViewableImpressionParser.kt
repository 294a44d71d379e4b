/*
 * Collects the viewability values of a ViewableImpression element into one model. The start event
 * stores the id attribute and the start column. Each child's text is read with parseStringElement
 * and appended to the Viewable, NotViewable or ViewUndetermined list according to the tag name.
 * The closing ViewableImpression tag sets xmlString from the column range.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.ViewableImpression
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class ViewableImpressionParser : VastParserListener {

    private var startColumn: Int? = null
    private val viewableImpression = ViewableImpression()

    override fun getEncapsulatedValue(): ViewableImpression? = viewableImpression

    override fun onVastParserEvent(
        vastParser: VastParser,
        vastParserEvent: VastParserEvent,
        route: String
    ) {
        val parser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                viewableImpression.viewableImpressionId = parser.getAttributeValue(null, ATTRIBUTE_VIEWABLE_IMPRESSION_ID)
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // The text is read before the name is checked, so a child with another name is
                // still read but its value is dropped. A null result becomes an empty string,
                // which is still appended.
                val value = vastParser.parseStringElement() ?: ""
                when (parser.name) {
                    TAG_VIEWABLE -> {
                        // Values are appended, not replaced, so two Viewable tags give two entries
                        // in document order.
                        viewableImpression.viewable.add(value)
                    }
                    TAG_NOT_VIEWABLE -> {
                        viewableImpression.notViewable.add(value)
                    }
                    TAG_VIEW_UNDETERMINED -> {
                        viewableImpression.viewUndetermined.add(value)
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_VIEWABLE_IMPRESSION) {
                    // The name check ignores end events of the child tags, so only the
                    // ViewableImpression close sets xmlString.
                    viewableImpression.xmlString = VastParserListener.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {
            }
        }
    }

    companion object {
        const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"
        const val TAG_VIEWABLE = "Viewable"
        const val TAG_NOT_VIEWABLE = "NotViewable"
        const val TAG_VIEW_UNDETERMINED = "ViewUndetermined"
        const val ATTRIBUTE_VIEWABLE_IMPRESSION_ID = "id"
    }
}

/*
 * Builds one Advertiser from a single element as parser events arrive. The start event reads the
 * id attribute and records the start column, and text events set the trimmed value. The closing
 * Advertiser tag stores the element's XML, taken from the recorded start column up to the current
 * column. getEncapsulatedValue returns this same instance whichever fields were filled.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Advertiser
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class AdvertiserParser : VastParserListener {

    /**
     * Stays null until a start event arrives, and is then passed to obtainXmlString as it is.
     */
    private var startColumn: Int? = null
    private val advertiser = Advertiser()

    override fun getEncapsulatedValue(): Advertiser? = advertiser

    override fun onVastParserEvent(
        vastParser: VastParser,
        vastParserEvent: VastParserEvent,
        route: String
    ) {
        val parser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                advertiser.id = parser.getAttributeValue(null, ATTRIBUTE_ADVERTISER_ID)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Each text event overwrites the value, so only the last text chunk is kept.
                advertiser.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_ADVERTISER) {
                    advertiser.xmlString = VastParserListener.obtainXmlString(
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
        const val TAG_ADVERTISER = "Advertiser"
        const val ATTRIBUTE_ADVERTISER_ID = "id"
    }
}

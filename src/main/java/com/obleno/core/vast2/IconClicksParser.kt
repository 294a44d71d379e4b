/*
 * Builds an IconClicks model from one IconClicks element. The start tag records the start column.
 * Each IconClickThrough child becomes a string, and each IconClickTracking child is parsed by
 * IconClickTrackingParser and appended. The closing IconClicks tag derives xmlString from the two
 * columns.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.IconClicks
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class IconClicksParser: VastParserListener {

    /**
     * A single instance is changed by every event and returned as encapsulatedValue, which is
     * never null.
     */
    private val iconClicks = IconClicks()

    private var startColumnNumber: Int? = null

    companion object {
        const val TAG_ICON_CLICKS = "IconClicks"
        const val TAG_ICON_CLICK_THROUGH = "IconClickThrough"
    }

    override fun getEncapsulatedValue(): IconClicks? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: IconClicks?
        get() = iconClicks

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {

        val parser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Child parsers see the incoming route with IconClicks appended.
                val nextRoute = VastParser.addTagToRoute(route, TAG_ICON_CLICKS)
                when (parser.name) {
                    TAG_ICON_CLICK_THROUGH -> {
                        val iconClickThroughValue = vastParser.parseStringElement()
                        // A missing text value is stored as an empty string, and a later
                        // IconClickThrough overwrites an earlier one.
                        iconClicks.iconClickThrough = iconClickThroughValue ?: ""
                    }
                    "IconClickTracking" -> {
                        val iconClickTracking = vastParser.parseElement(IconClickTrackingParser::class.java, nextRoute).encapsulatedValue
                        iconClickTracking?.let {
                            // The list is made only once a tracking value is returned, so if none
                            // is returned it stays null.
                            if (iconClicks.iconClickTrackingList == null) {
                                iconClicks.iconClickTrackingList = mutableListOf()
                            }
                            iconClicks.iconClickTrackingList?.add(it)
                        }
                    }
                    else -> {
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_ICON_CLICKS) {
                    iconClicks.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {
            }
        }
    }
}

/*
 * Builds a VastIcon from one Icon element. The start tag converts the attributes: width and height
 * are parsed as integers, duration goes through parseToDurationInDouble, pxratio becomes a
 * BigDecimal, and the rest stay as text. Child tags add tracking URLs and resources to lazily
 * created lists, or, for IconClicks, hand off to IconClicksParser. The closing Icon tag derives
 * xmlString from the recorded and current columns.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.VastIcon
import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class IconParser: VastParserListener {

    companion object {
        const val TAG_ICON = "Icon"
        const val TAG_ICON_VIEW_TRACKING = "IconViewTracking"
        const val TAG_IFRAME_RESOURCE = "IFrameResource"
        const val TAG_HTML_RESOURCE = "HTMLResource"
        const val ATTRIBUTE_PROGRAM = "program"
        const val ATTRIBUTE_WIDTH = "width"
        const val ATTRIBUTE_HEIGHT = "height"
        const val ATTRIBUTE_XPOSITION="xPosition"
        const val ATTRIBUTE_YPOSITION="yPosition"
        const val ATTRIBUTE_OFFSET="offset"
        const val ATTRIBUTE_DURATION="duration"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_PX_RATIO="pxratio"
    }

    override fun getEncapsulatedValue(): VastIcon? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: VastIcon?
        get() = icon

    /**
     * One VastIcon per parser instance, filled across events and always returned by
     * encapsulatedValue.
     */
    private val icon = VastIcon()

    private var startColumnNumber: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParser.xmlPullParser

        when (vastParserEvent) {

            VastParserEvent.START_TAG_EVENT -> {
                // Remembered for obtainXmlString at the closing Icon tag.
                startColumnNumber = parser.columnNumber
                icon.program = parser.getAttributeValue(null, ATTRIBUTE_PROGRAM)
                // Non-numeric sizes become null rather than failing: width="50" gives 50, while
                // width="50px" gives null.
                icon.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                icon.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
                icon.xPosition = parser.getAttributeValue(null, ATTRIBUTE_XPOSITION)
                icon.yPosition = parser.getAttributeValue(null, ATTRIBUTE_YPOSITION)
                icon.duration = parser.getAttributeValue(null, ATTRIBUTE_DURATION)?.parseToDurationInDouble()
                // Offset and the two positions stay raw strings, and no format is checked here.
                icon.offset = parser.getAttributeValue(null, ATTRIBUTE_OFFSET)
                icon.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                // pxratio="1.5" gives 1.5, and a malformed value gives null.
                icon.pxratio = parser.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toBigDecimalOrNull()
            }

            VastParserEvent.NEXT_TAG_EVENT -> {
                // Child parsers get the incoming route with Icon appended.
                val nextRoute = VastParser.addTagToRoute(route, TAG_ICON)
                when(parser.name) {
                    TAG_ICON_VIEW_TRACKING -> {
                        // These three lists are created before the child is read, so an element
                        // whose text comes back null still leaves an empty list instead of null.
                        if (icon.iconViewTrackingList == null) {
                            icon.iconViewTrackingList = mutableListOf()
                        }
                        // Each IconViewTracking adds one entry, so repeated elements build up in
                        // document order.
                        val iconViewTrackingText = vastParser.parseStringElement()
                        iconViewTrackingText?.let {
                            icon.iconViewTrackingList?.add(it)
                        }
                    }
                    TAG_IFRAME_RESOURCE -> {
                        if (icon.iFrameResources == null) {
                            icon.iFrameResources = mutableListOf()
                        }
                        val iFrameResourceText = vastParser.parseStringElement()
                        iFrameResourceText?.let {
                            icon.iFrameResources?.add(it)
                        }
                    }
                    TAG_HTML_RESOURCE -> {
                        if (icon.htmlResources == null) {
                            icon.htmlResources = mutableListOf()
                        }
                        val htmlResourceText = vastParser.parseStringElement()
                        htmlResourceText?.let {
                            icon.htmlResources?.add(it)
                        }
                    }
                    "StaticResource" -> {
                        val staticResource = vastParser.parseElement(StaticResourceParser::class.java, nextRoute).encapsulatedValue
                        staticResource?.let {
                            // Unlike the string lists, staticResources is created only when
                            // StaticResourceParser returns a value.
                            if (icon.staticResources == null) {
                                icon.staticResources = mutableListOf()
                            }
                            icon.staticResources?.add(it)
                        }
                    }
                    IconClicksParser.TAG_ICON_CLICKS -> {
                        // A second IconClicks child replaces the first.
                        icon.iconClicks = vastParser.parseElement(IconClicksParser::class.java, nextRoute).encapsulatedValue
                    }
                    else -> {
                    }
                }
            }

            VastParserEvent.END_TAG_EVENT -> {
                // Only the closing Icon tag sets xmlString; the end tags of children do not.
                if (parser.name == TAG_ICON) {
                    icon.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }

            else -> {
            }
        }
    }
}

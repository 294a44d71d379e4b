/*
 * Fills one VideoClicks object from the children of a VideoClicks element. Each child start
 * arrives as NEXT_TAG_EVENT and is handed to ClickThroughParser, CustomClickParser or
 * ClickTrackingParser, with the route extended by "VideoClicks"; children with other names are
 * ignored. The start event records the column, and the closing VideoClicks tag turns the column
 * range into xmlString.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.ClickTracking
import com.ad.core.adFetcher.model.CustomClick
import com.ad.core.adFetcher.model.VideoClicks
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class VideoClicksParser : VastParserListener {
    private var startColumn: Int? = null
    private val videoClicks = VideoClicks()

    override fun getEncapsulatedValue(): VideoClicks? = videoClicks

    override fun onVastParserEvent(
        vastParser: VastParser,
        vastParserEvent: VastParserEvent,
        route: String
    ) {
        val parser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                val updatedRoute = VastParser.addTagToRoute(route, TAG_VIDEO_CLICKS)
                when (parser.name) {
                    "ClickThrough" -> {
                        val clickThrough =
                            vastParser.parseElement(ClickThroughParser::class.java, updatedRoute)
                                .getEncapsulatedValue()
                        // This is a direct assignment, so a later ClickThrough replaces an earlier
                        // one, and a null result clears it.
                        videoClicks.clickThrough = clickThrough
                    }
                    "CustomClick" -> {
                        val customClick: CustomClick? =
                            vastParser.parseElement(CustomClickParser::class.java, updatedRoute)
                                .getEncapsulatedValue()
                        // Null results are dropped. The list is created on the first kept click,
                        // so when there are none it stays null rather than empty.
                        customClick?.let {
                            if (videoClicks.customClicks == null) {
                                videoClicks.customClicks = arrayListOf()
                            }
                            videoClicks.customClicks?.add(it)
                        }
                    }
                    "ClickTracking" -> {
                        val clickTracking: ClickTracking? =
                            vastParser.parseElement(ClickTrackingParser::class.java, updatedRoute)
                                .getEncapsulatedValue()
                        // Uses the same lazy creation as customClicks, and entries keep document
                        // order: three ClickTracking tags give a three-element list.
                        clickTracking?.let {
                            if (videoClicks.clickTrackingList == null) {
                                videoClicks.clickTrackingList = arrayListOf()
                            }
                            videoClicks.clickTrackingList?.add(it)
                        }
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                // The name check ignores end events of other tags, so only the VideoClicks close
                // sets xmlString.
                if (parser.name == TAG_VIDEO_CLICKS) {
                    videoClicks.xmlString = VastParserListener.obtainXmlString(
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
         * Also used by LinearParser to recognise this child and dispatch to this parser.
         */
        const val TAG_VIDEO_CLICKS = "VideoClicks"
    }
}

/*
 * Assembles a Linear from parser events and hands child elements to dedicated parsers, with the
 * route extended by "Linear". NEXT_TAG_EVENT dispatches on the child's name, and the start and end
 * events of Linear itself bracket the element for xmlString. End events also unwind the
 * TrackingEvents and Icons depth counters. AdParameters, Duration and MediaFiles are read only
 * when the incoming route contains "InLine". At the close of Linear the object can be marked
 * invalid, and getEncapsulatedValue then returns null instead of the partly filled Linear.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Linear
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.adFetcher.model.VastIcon
import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class LinearParser : VastParserListener {

    // Nesting depths of TrackingEvents / Icons; only direct children (depth 1) are collected
    private var trackingDepth = 0
    private var iconsDepth = 0
    private var startColumn: Int? = null
    private val linear = Linear()
    /**
     * Cleared only at the Linear end tag, so it stays true if that tag never arrives.
     */
    private var linearValid = true

    override fun getEncapsulatedValue(): Linear? = if (linearValid) linear else null

    override fun onVastParserEvent(
        vastParser: VastParser,
        vastParserEvent: VastParserEvent,
        route: String
    ) {
        val parser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                // Only the Linear tag itself records the start column and skipoffset; start events
                // with other names change nothing here.
                if (parser.name == TAG_LINEAR) {
                    startColumn = parser.columnNumber
                    linear.skipoffset = parser.getAttributeValue(null, ATTRIBUTE_LINEAR_SKIP_OFFSET)
                }
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                val updatedRoute = VastParser.addTagToRoute(route, TAG_LINEAR)
                // This is a substring test, so any route text containing "InLine" counts.
                val isInLineVastParser = "InLine" in route
                when (parser.name) {
                    "AdParameters" -> {
                        if (isInLineVastParser) {
                            linear.adParameters =
                                vastParser.parseElement(AdParametersParser::class.java, updatedRoute)
                                    .getEncapsulatedValue()
                        }
                    }
                    TAG_DURATION -> {
                        if (isInLineVastParser) {
                            // A missing element and an unparseable duration both fall back to 0.0.
                            linear.duration = vastParser.parseStringElement()?.parseToDurationInDouble() ?: 0.0
                        }
                    }
                    "MediaFiles" -> {
                        if (isInLineVastParser) {
                            val value = vastParser.parseElement(MediaFilesParser::class.java, updatedRoute)
                                .getEncapsulatedValue()
                            linear.mediaFiles = value
                        }
                    }
                    // VideoClicks is parsed whatever the route, and a second VideoClicks element
                    // replaces the first.
                    VideoClicksParser.TAG_VIDEO_CLICKS -> {
                        val videoClicks =
                            vastParser.parseElement(VideoClicksParser::class.java, updatedRoute)
                                .getEncapsulatedValue()
                        linear.videoClicks = videoClicks
                    }
                    TAG_TRACKING_EVENTS -> {
                        // The list is created once, so several TrackingEvents blocks in one Linear
                        // fill the same list; it stays null when no block appears.
                        trackingDepth += 1
                        if (linear.trackingEvents == null) {
                            linear.trackingEvents = arrayListOf()
                        }
                    }
                    "Tracking" -> {
                        // Example: for Linear > TrackingEvents > Tracking, the depth goes from 0
                        // to 1 on TrackingEvents, so the Tracking is parsed with "TrackingEvents"
                        // added to the route and then appended. A Tracking met at depth 0 is
                        // skipped, and null results are dropped.
                        if (trackingDepth == 1) {
                            val updatedRoute2 = VastParser.addTagToRoute(updatedRoute, TAG_TRACKING_EVENTS)
                            vastParser.parseElement(TrackingParser::class.java, updatedRoute2)
                                .getEncapsulatedValue()?.let { value: Tracking ->
                                    linear.trackingEvents?.add(value)
                                }
                        }
                    }
                    TAG_ICONS -> {
                        iconsDepth += 1
                        if (linear.icons == null) {
                            linear.icons = arrayListOf()
                        }
                    }
                    "Icon" -> {
                        // Follows the same depth rule as Tracking, and each non-null VastIcon is
                        // appended in document order.
                        if (iconsDepth == 1) {
                            val updatedRoute2 = VastParser.addTagToRoute(updatedRoute, TAG_ICONS)
                            vastParser.parseElement(IconParser::class.java, updatedRoute2)
                                .getEncapsulatedValue()?.let { value: VastIcon ->
                                    linear.icons?.add(value)
                                }
                        }
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Each close undoes one increment, so the counter is back at 0 after a single
                    // TrackingEvents or Icons block.
                    TAG_TRACKING_EVENTS -> trackingDepth -= 1
                    TAG_ICONS -> iconsDepth -= 1
                    TAG_LINEAR -> {
                        // An InLine Linear without media files is discarded
                        if ("InLine" in route) {
                            // Example: under InLine, a Linear with no MediaFiles is still kept
                            // when vastParser.inlineValueFound is true. Outside an InLine route
                            // the check is skipped.
                            if (linear.mediaFiles == null && !vastParser.inlineValueFound) {
                                linearValid = false
                            }
                        }
                        // xmlString is set even when linearValid has just turned false.
                        linear.xmlString = VastParserListener.obtainXmlString(
                            vastParser.xmlString,
                            startColumn,
                            parser.columnNumber
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object {
        const val TAG_LINEAR = "Linear"
        const val TAG_DURATION = "Duration"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_ICONS = "Icons"
        const val ATTRIBUTE_LINEAR_SKIP_OFFSET = "skipoffset"
    }
}

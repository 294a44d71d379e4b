/*
 * Holds a tracking entry whose event and offset strings are kept as raw text and read on demand.
 * eventType matches the event text, ignoring case, against each EventType's string form.
 * offsetType parses the offset first as a duration, then as a percentage, and wraps the result in
 * the matching OffsetType subtype. Both return null when the text is absent or matches nothing.
 */
package com.ad.core.adFetcher.model

import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.ad.core.utils.common.extension.parseToPercentInDouble

data class Tracking @JvmOverloads constructor(
    var value: String = "",
    var event: String? = null,
    var offset: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null,
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString


    /**
     * Scans all constants in order, so "FirstQuartile" resolves to FIRST_QUARTILE, while a name
     * not in the list gives null rather than UNKNOWN.
     */
    fun eventType(): EventType? {
        event?.let { event ->
            return EventType.values().find { it.toStringValue().equals(other = event, ignoreCase = true) }
        }
        return null
    }

    // A duration offset takes precedence over a percentage offset
    fun offsetType(): OffsetType? {
        offset?.let { offset ->
            offset.parseToDurationInDouble()?.let { OffsetType.Time(it) }?.let { return it }
            // This line is reached only when duration parsing yields null; if neither parser
            // succeeds, the function falls through to return null.
            offset.parseToPercentInDouble()?.let { OffsetType.Percent(it) }?.let { return it }
        }
        return null
    }

    enum class EventType {
        UNKNOWN,
        MUTE,
        UNMUTE,
        PAUSE,
        RESUME,
        REWIND,
        SKIP,
        PLAYER_EXPAND,
        PLAYER_COLLAPSE,
        NOT_USED,
        LOADED,
        START,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETE,
        PROGRESS,
        CLOSE_LINEAR,
        CREATIVE_VIEW,
        ACCEPT_INVITATION,
        AD_EXPAND,
        AD_COLLAPSE,
        MINIMIZE,
        CLOSE,
        OVERLAY_VIEW_DURATION,
        OTHER_AD_INTERACTION;

        /**
         * These strings are what eventType matches against. Because find returns the first match,
         * a duplicated string would always resolve to the earlier constant.
         */
        fun toStringValue(): String =
            when (this) {
                UNKNOWN -> "unknown"
                MUTE -> "mute"
                UNMUTE -> "unmute"
                PAUSE -> "pause"
                RESUME -> "resume"
                REWIND -> "rewind"
                SKIP -> "skip"
                PLAYER_EXPAND -> "playerExpand"
                PLAYER_COLLAPSE -> "playerCollapse"
                NOT_USED -> "notUsed"
                LOADED -> "loaded"
                START -> "start"
                FIRST_QUARTILE -> "firstQuartile"
                MIDPOINT -> "midpoint"
                THIRD_QUARTILE -> "thirdQuartile"
                COMPLETE -> "complete"
                PROGRESS -> "progress"
                CLOSE_LINEAR -> "closeLinear"
                CREATIVE_VIEW -> "creativeView"
                ACCEPT_INVITATION -> "acceptInvitation"
                AD_EXPAND -> "adExpand"
                AD_COLLAPSE -> "adCollapse"
                MINIMIZE -> "minimize"
                CLOSE -> "close"
                OVERLAY_VIEW_DURATION -> "overlayViewDuration"
                OTHER_AD_INTERACTION -> "otherAdInteraction"
            }
    }

    /**
     * The subtype records which parser produced value, so callers tell a time offset from a
     * percent offset by its type.
     */
    sealed class OffsetType(var value: Double) {
        class Percent(value: Double) : OffsetType(value)

        class Time(value: Double) : OffsetType(value)
    }

    /**
     * Maps each ad metric kind to its raw string form.
     */
    enum class MetricType(val rawValue: String) {
        LINEAR_AD_METRIC(rawValue = "linear"),
        NONLINEAR_AD_METRIC(rawValue = "nonLinear"),
        COMPANION_AD_METRIC(rawValue = "companion"),
    }
}

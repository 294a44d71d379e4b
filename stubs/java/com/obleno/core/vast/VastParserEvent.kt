// Stand-in for the ad SDK's VastParserEvent (com.obleno.core.vast): the events a VastParser sends
// to its listeners.
package com.obleno.core.vast

import org.xmlpull.v1.XmlPullParser

enum class VastParserEvent {
    START_TAG_EVENT,
    NEXT_TAG_EVENT,
    TEXT_TAG_EVENT,
    END_TAG_EVENT;

    /** The pull parser positioned on this event; the names label the arguments only. */
    @Suppress("UNUSED_PARAMETER")
    fun parserFor(eventName: String, route: String, routeName: String, vastParser: VastParser): XmlPullParser =
        vastParser.xmlPullParser
}

// Stand-in for the ad SDK's ParserEventUtils (com.obleno.core.vast2).
package com.obleno.core.vast2

import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import org.xmlpull.v1.XmlPullParser

internal object ParserEventUtils {
    /** The pull parser for [event]; the names label the arguments only. */
    fun getParser(event: VastParserEvent, eventName: String, route: String, routeName: String, vastParser: VastParser): XmlPullParser =
        event.parserFor(eventName, route, routeName, vastParser)
}

// Stand-in for the ad SDK's VastParser (com.obleno.core.vast). No ad service is configured in this
// app, so this parser feeds no events to its listeners: every parse returns a fresh listener that
// has seen nothing, which the listeners read as "no ad".
package com.obleno.core.vast

import android.util.Xml
import org.xmlpull.v1.XmlPullParser

class VastParser @JvmOverloads constructor(
    /** The VAST payload being parsed. */
    val xmlString: String,
    /** Accepts payloads that fail the VAST checks when true. */
    val forceValid: Boolean = false
) {
    val xml: String get() = xmlString
    val xmlSource: String get() = xmlString
    val source: String get() = xmlString

    val xmlPullParser: XmlPullParser by lazy { Xml.newPullParser() }

    /** True once an InLine element has been met. */
    var isInline: Boolean = false

    /** True once an InLine value has been built. */
    var inlineValueFound: Boolean = false

    /** Creates the root listener for [route]; no events are delivered. */
    fun <T : VastParserListener> parse(listenerClass: Class<T>, route: String): T =
        parseElement(listenerClass, route)

    /** Creates the listener for one child element under [route]; no events are delivered. */
    fun <T : VastParserListener> parseElement(listenerClass: Class<T>, route: String): T =
        listenerClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /** Text of the current element; none without parsing. */
    fun parseStringElement(): String? = null

    companion object {
        /** Appends [tag] to a slash-separated [route]. */
        @JvmStatic
        fun addTagToRoute(route: String, tag: String): String = "$route/$tag"
    }
}

// Stand-in for the ad SDK's VastParserListener companion (com.obleno.core.vast).
package com.obleno.core.vast

object VastParserListenerCompanion {
    /**
     * The part of [xml] between the columns [start] and [end]; null when either column is missing
     * or out of range.
     */
    @JvmStatic
    fun obtainXmlString(xml: String?, start: Int?, end: Int?): String? {
        if (xml == null || start == null || end == null) return null
        if (start < 0 || end > xml.length || start > end) return null
        return xml.substring(start, end)
    }
}

/*
 * Collects a BlockedAdCategories element into one model object as parser events arrive. The
 * opening tag gives the authority attribute and the start column, and text gives the trimmed
 * value. The matching close tag sets xmlString from that column range. getEncapsulatedValue
 * returns the instance even if no event came.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.BlockedAdCategories
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class BlockedAdCategoriesParser : VastParserListener {
    private var startColumn: Int? = null
    private val blockedAdCategories = BlockedAdCategories()

    override fun getEncapsulatedValue(): BlockedAdCategories? = blockedAdCategories

    override fun onVastParserEvent(
        vastParser: VastParser,
        vastParserEvent: VastParserEvent,
        route: String
    ) {
        val parser = vastParser.xmlPullParser
        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // A missing authority attribute leaves the field null, as XmlPullParser returns
                // null for absent attributes.
                blockedAdCategories.authority = parser.getAttributeValue(null, ATTRIBUTE_AUTHORITY)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                blockedAdCategories.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                // The name check ignores end events of other tags, so xmlString is set only when
                // BlockedAdCategories itself closes.
                if (parser.name == TAG_BLOCKED_AD_CATEGORIES) {
                    blockedAdCategories.xmlString = VastParserListener.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
                }
            }
            else -> {
            }
        }
    }

    companion object {
        const val TAG_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"

        const val ATTRIBUTE_AUTHORITY = "authority"
    }
}

/*
 * Builds one Creative model from a Creative XML element while VastParser feeds this listener its
 * start, child-tag and end events. The start tag supplies the id, adId, apiFramework and sequence
 * attributes. Each child tag is handed to its own parser through vastParser.parseElement, on a
 * route extended with the Creative tag, and the result is stored on the creative.
 * CreativeExtensions nesting is counted across child and end events. At the closing tag the code
 * judges validity for InLine routes and slices out the element's raw XML, and encapsulatedValue
 * then yields the creative only if it stayed valid.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Creative
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class CreativeParser: VastParserListener {
    /**
     * Column of the Creative start tag, null until START_TAG_EVENT. It is paired with the end
     * tag's column to cut out xmlString.
     */
    var startColumn: Int? = null
    /**
     * Counts how deeply CreativeExtensions elements are nested under an InLine route. It rises on
     * each opening tag and falls on each closing tag, so a value of 1 means the parser is directly
     * inside the outermost block.
     */
    var creativeExtensionsDepth = 0
    val creative = Creative()
    /**
     * Cleared at the Creative end tag when an InLine creative has no linear, nonLinearAds or
     * companionAds. Nothing in this class sets it back to true.
     */
    internal var isValid = true
    /**
     * True when the creative has linear or nonLinearAds. It is computed only for InLine routes, so
     * it keeps its initial true elsewhere.
     */
    internal var isEssentialValid = true

    override fun getEncapsulatedValue(): Creative? = encapsulatedValue
    /**
     * The JvmName keeps this property getter from clashing on the JVM with the overridden
     * getEncapsulatedValue() method. The getter returns null once isValid is false.
     */
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Creative?
        get() = when (this.isValid) {
            true -> this.creative
            else -> null
        }

    companion object {
        const val TAG_CREATIVE = "Creative"
        const val TAG_CREATIVE_EXTENSIONS = "CreativeExtensions"
        const val ATTRIBUTE_CREATIVE_ID = "id"
        const val ATTRIBUTE_CREATIVE_AD_ID = "adId"
        const val ATTRIBUTE_CREATIVE_SEQUENCE = "sequence"
        const val ATTRIBUTE_CREATIVE_API_FRAMEWORK = "apiFramework"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = ParserEventUtils.getParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                // Stored so that the END_TAG_EVENT branch can slice the raw XML from this column
                // to the closing tag's column.
                startColumn = parser.columnNumber
                creative.creativeId = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_ID)
                creative.adId = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_AD_ID)
                creative.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_API_FRAMEWORK)
                val sequence = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_SEQUENCE)
                // A missing attribute skips this block and leaves sequence untouched. "2" becomes
                // 2. A value such as "first" makes toInt throw; the exception is swallowed, and if
                // sequence is still null it becomes 0.
                sequence?.let { _sequence ->
                    try {
                        creative.sequence = _sequence.toInt()
                    } catch (_ : Exception) { }
                    if (creative.sequence == null) creative.sequence = 0
                }
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Child parsers receive the route with Creative appended, so their own InLine
                // checks see the full path.
                val newRoute = VastParser.addTagToRoute(route, TAG_CREATIVE)
                // A plain substring test on the route. CreativeExtensions, CreativeExtension and
                // UniversalAdId are accepted only when it matches.
                val inLine = route.contains("InLine")
                when (parser.name) {
                    "Linear" -> creative.linear = vastParser.parseElement(LinearParser::class.java, newRoute)?.encapsulatedValue
                    TAG_CREATIVE_EXTENSIONS -> if (inLine) {
                        // The list is created only on the first CreativeExtensions, so several
                        // blocks within one Creative add to the same list.
                        creativeExtensionsDepth++
                        if (creative.creativeExtensions == null) creative.creativeExtensions = ArrayList()
                    }
                    "NonLinearAds" -> creative.nonLinearAds = vastParser.parseElement(NonLinearAdsParser::class.java, newRoute)?.encapsulatedValue
                    "CreativeExtension" -> if (inLine && creativeExtensionsDepth == 1) {
                        // The child route also carries CreativeExtensions. The depth check above
                        // skips CreativeExtension elements found inside nested CreativeExtensions
                        // blocks.
                        val creativeExtensionsRoute = VastParser.addTagToRoute(newRoute, TAG_CREATIVE_EXTENSIONS)

                        // Parse creative extension
                        val creativeExtension = vastParser.parseElement(CreativeExtensionParser::class.java, creativeExtensionsRoute)?.encapsulatedValue
                        // A null parse result is dropped. The add goes through only because the
                        // list was created when CreativeExtensions was entered.
                        creativeExtension?.let { _creativeExtension -> creative.creativeExtensions?.add(_creativeExtension) }
                    }
                    "CompanionAds" -> creative.companionAds = vastParser.parseElement(CompanionAdsParser::class.java, newRoute)?.encapsulatedValue
                    UniversalAdIdParser.TAG_UNIVERSAL_AD_ID -> if (inLine) {
                        creative.universalAdId = vastParser.parseElement(UniversalAdIdParser::class.java, newRoute).encapsulatedValue
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                val inLine = route.contains("InLine")
                when (parser.name) {
                    TAG_CREATIVE -> {
                        if (inLine) {
                            // For example, an InLine creative with only CreativeExtensions fails
                            // this test, so encapsulatedValue returns null.
                            if (creative.linear == null && creative.nonLinearAds == null && creative.companionAds == null) {
                                isValid = false
                            }
                            // A companion-only InLine creative stays valid, but this flag becomes
                            // false.
                            isEssentialValid = creative.linear != null || creative.nonLinearAds != null
                        }
                        // Set for InLine and non-InLine routes alike, using the start column
                        // recorded at the opening tag.
                        creative.xmlString = VastParserListener.obtainXmlString(vastParser.xml, startColumn, parser.columnNumber)
                    }
                    TAG_CREATIVE_EXTENSIONS -> if (inLine) {
                        // Matches the increment made on entry, so a later CreativeExtension at
                        // depth 1 is accepted again.
                        creativeExtensionsDepth--
                    }
                }
            }
            else -> {}
        }
    }
}

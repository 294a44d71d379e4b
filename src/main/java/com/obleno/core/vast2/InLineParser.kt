/*
 * Builds an InLine model from an InLine element by sending each child tag, as VastParser reports
 * it, to a nested element parser or a string read, then judges the whole node when its end tag
 * arrives. Two pieces of state link the events: creativesDepth, raised and lowered by Creatives
 * tags, limits which Creative elements are parsed, and creativeNodes keeps the CreativeParser of
 * each accepted creative so its validity can be checked at the end. The result is null unless the
 * node passes the end-tag checks or the parser forces validity.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.InLine
import com.obleno.core.vast.VastFormatException
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class InLineParser : VastParserListener {

    companion object {
        const val TAG_IN_LINE = "InLine"
        const val TAG_ERROR = "Error"
        const val TAG_AD_SERVING_ID = "AdServingId"
        const val TAG_AD_TITLE = "AdTitle"
        const val TAG_DESCRIPTION = "Description"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_CREATIVES = "Creatives"
        const val TAG_EXTENSIONS = "Extensions"
        const val TAG_EXPIRES = "Expires"
    }

    private var startColumn: Int? = null
    private val inLine: InLine = InLine()
    private var valid: Boolean = true
    /**
     * Count of Creatives elements currently open inside this InLine.
     */
    private var creativesDepth = 0
    /**
     * Parsers of the creatives accepted so far, in the same order as inLine.creatives, kept so the
     * end tag can read their isValid.
     */
    private val creativeNodes = arrayListOf<CreativeParser>()

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParserEvent.parserFor("vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Nested parsers receive the incoming route with InLine appended.
                val fullRoute = VastParser.addTagToRoute(route, TAG_IN_LINE)

                when (parser.name) {
                    AdSystemParser.TAG_AD_SYSTEM -> {
                        val parsedAdSystem = vastParser.parseElement(AdSystemParser::class.java, fullRoute)
                        inLine.adSystem = parsedAdSystem.encapsulatedValue
                    }
                    TAG_AD_SERVING_ID -> {
                        // A missing string is stored as empty for the serving id and title, while
                        // description keeps null.
                        inLine.adServingId = vastParser.parseStringElement() ?: ""
                    }
                    TAG_AD_TITLE -> {
                        inLine.adTitle = vastParser.parseStringElement() ?: ""
                    }
                    TAG_DESCRIPTION -> {
                        inLine.description = vastParser.parseStringElement()
                    }
                    "Advertiser" -> {
                        val restultAdvertiser = vastParser.parseElement(AdvertiserParser::class.java, fullRoute)
                        inLine.advertiser = restultAdvertiser.encapsulatedValue
                    }
                    TAG_ERROR -> {
                        // The errors list is created on the first Error element even if its text
                        // is null, so an Error tag without text still leaves an empty list rather
                        // than null.
                        if (inLine.errors == null) {
                            inLine.errors = arrayListOf()
                        }
                        vastParser.parseStringElement()?.let {
                            inLine.errors?.add(it)
                        }
                    }

                    "ViewableImpression" -> {
                        val result = vastParser.parseElement(ViewableImpressionParser::class.java, fullRoute)
                        inLine.viewableImpression = result.encapsulatedValue
                    }

                    "Impression" -> {
                        val resultImpression = vastParser.parseElement(ImpressionParser::class.java, fullRoute)
                        resultImpression.encapsulatedValue?.let {
                            inLine.impressions.add(it)
                        }
                    }
                    TAG_AD_VERIFICATIONS -> {
                        if (inLine.adVerifications == null) {
                            inLine.adVerifications = arrayListOf()
                        }
                    }
                    VerificationParser.TAG_VERIFICATION -> {
                        // Verifications are parsed at any depth with AdVerifications added to the
                        // route, but the result is only kept if an AdVerifications tag created the
                        // list earlier; otherwise the null-safe add drops it.
                        val result = vastParser.parseElement(VerificationParser::class.java, VastParser.addTagToRoute(fullRoute, TAG_AD_VERIFICATIONS))
                        result.encapsulatedValue?.let {
                            inLine.adVerifications?.add(it)
                        }
                    }
                    TAG_CREATIVES -> {
                        creativesDepth++
                    }
                    TAG_EXPIRES -> {
                        var expiresValue = ""
                        try {
                            // A missing value becomes the empty string, which also fails toInt;
                            // for example "3600" sets 3600, while "" or "1h" raises
                            // VastFormatException with the raw text and the Expires tag name.
                            expiresValue = vastParser.parseStringElement() ?: ""
                            inLine.expires = expiresValue.toInt()
                        }catch (e: NumberFormatException) {
                            throw VastFormatException(expiresValue, TAG_EXPIRES)
                        }
                    }
                    "Category" -> {
                        val category = vastParser.parseElement(CategoryParser::class.java, fullRoute)
                        category.encapsulatedValue?.let {
                            // The categories list is created only once a category value has been
                            // parsed.
                            if (inLine.categories == null) {
                                inLine.categories = arrayListOf()
                            }
                            inLine.categories?.add(it)
                        }
                    }
                    "Creative" -> {
                        // only creatives that are direct children of the Creatives node are parsed
                        if (creativesDepth == 1) {
                            // A Creative outside any Creatives sees depth 0 and one inside a
                            // nested Creatives sees depth 2, so both are skipped.
                            vastParser.parseElement(CreativeParser::class.java, VastParser.addTagToRoute(fullRoute, TAG_CREATIVES)).let { parser ->
                                parser.encapsulatedValue?.let { creative ->
                                    inLine.creatives.add(creative)
                                    // Only creatives whose parser returned a value are recorded,
                                    // keeping creativeNodes aligned with inLine.creatives.
                                    creativeNodes.add(parser)
                                }
                            }
                        }
                    }
                    "Survey" -> {
                        inLine.survey = vastParser.parseElement(SurveyParser::class.java, fullRoute).encapsulatedValue
                    }
                    TAG_EXTENSIONS -> {
                        if (inLine.extensions == null) {
                            inLine.extensions = arrayListOf()
                        }
                    }
                    "Extension" -> {
                        // Like verifications, an Extension is only kept if an Extensions tag
                        // already created the list.
                        val restultExt = vastParser.parseElement(ExtensionParser::class.java, VastParser.addTagToRoute(fullRoute, TAG_EXTENSIONS)).encapsulatedValue
                        if (restultExt != null) {
                            inLine.extensions?.add(restultExt)
                        }
                    }
                    "Pricing" -> {
                        inLine.pricing = vastParser.parseElement(PricingParser::class.java, fullRoute).encapsulatedValue
                    }
                }
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                val text = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    // Balances the increment made when the Creatives child tag was seen.
                    TAG_CREATIVES -> { creativesDepth-- }
                    TAG_IN_LINE -> {
                        // These checks only ever clear valid, so failing any one of them makes the
                        // InLine null unless forceValid is set.
                        if (inLine.impressions.isEmpty()) {
                            // a valid InLine node must have at least one impression
                            valid = false
                        }
                        if (inLine.creatives.isNotEmpty()) {
                            // a valid InLine node must have at least one valid creative
                            var anyCreativeValid = false
                            // For example, two creatives whose parsers both report isValid false
                            // leave anyCreativeValid false and the InLine invalid.
                            for (creative in creativeNodes) {
                                if (creative.isValid) {
                                    anyCreativeValid = true
                                    break
                                }
                            }
                            if (!anyCreativeValid) {
                                valid = false
                            }
                        } else {
                            valid = false
                        }
                        // forceValid overrides every failed check above, so an InLine with no
                        // impressions or no creatives is still returned.
                        if (vastParser.forceValid) {
                            valid = true
                        }
                        // The XML span is recorded whatever the validity outcome.
                        inLine.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
        }
    }

    override fun getEncapsulatedValue(): InLine? = encapsulatedValue
    /**
     * Returns null for a node judged invalid, which AdParser then sees as a missing InLine.
     */
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: InLine?
        get() {
            return if (valid) {
                inLine
            } else {
                null
            }
        }
}

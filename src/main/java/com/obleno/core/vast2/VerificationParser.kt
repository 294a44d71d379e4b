/*
 * Builds a Verification model from a Verification element: the start tag gives the vendor and
 * start column, child tags are routed to nested parsers or string reads, and the end tag records
 * the element's XML string. A trackingEventsDepth counter, raised and lowered by TrackingEvents
 * tags, decides which Tracking children are parsed. Lists for tracking events, JavaScript
 * resources and executable resources start null and are created on demand, and the value returned
 * is never null.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Verification
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class VerificationParser : VastParserListener {

    companion object {
        const val TAG_VERIFICATION = "Verification"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_VERIFICATION_PARAMETERS = "VerificationParameters"
    }

    private var startColumn: Int? = null
    private val verification = Verification()
    /**
     * Count of TrackingEvents elements currently open inside this Verification.
     */
    private var trackingEventsDepth = 0

    override fun getEncapsulatedValue(): Verification? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Verification?
        get() {
            return verification
        }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParserEvent.parserFor("vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // Vendor is only set when the attribute exists, so an absent attribute never
                // writes null into the model.
                parser.getAttributeValue(null, "vendor")?.let { vendor ->
                    verification.vendor = vendor
                }
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Nested parsers receive the incoming route with Verification appended, plus
                // TrackingEvents for tracking entries.
                val fullRoute = VastParser.addTagToRoute(route, TAG_VERIFICATION)

                when (parser.name) {
                    TAG_TRACKING_EVENTS -> {
                        trackingEventsDepth++
                        if (verification.trackingEvents == null) {
                            verification.trackingEvents = arrayListOf()
                        }
                    }
                    "Tracking" -> {
                        // Only Tracking elements directly inside one TrackingEvents are parsed, so
                        // depth 0 (no container) or depth 2 (nested container) skips them; the
                        // result is read from trackingVerification rather than encapsulatedValue.
                        if (trackingEventsDepth == 1) {
                            vastParser.parseElement(
                                TrackingVerificationParser::class.java,
                                VastParser.addTagToRoute(fullRoute, TAG_TRACKING_EVENTS)
                            ).trackingVerification?.let {
                                verification.trackingEvents?.add(it)
                            }
                        }
                    }
                    "JavaScriptResource" -> {
                        vastParser.parseElement(JavaScriptResourceParser::class.java, fullRoute).encapsulatedValue?.let {
                            // Both resource lists are created only when the first non-null
                            // resource arrives, so they stay null if none parse.
                            if (verification.javaScriptResources == null) {
                                verification.javaScriptResources = arrayListOf()
                            }
                            verification.javaScriptResources?.add(it)
                        }
                    }
                    "ExecutableResource" -> {
                        vastParser.parseElement(ExecutableResourceParser::class.java, fullRoute).executableResource?.let {
                            if (verification.executableResources == null) {
                                verification.executableResources = arrayListOf()
                            }
                            verification.executableResources?.add(it)
                        }
                    }
                    TAG_VERIFICATION_PARAMETERS -> {
                        // A missing parameters string is stored as empty rather than null.
                        verification.verificationParameters = vastParser.parseStringElement() ?: ""
                    }

                }
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_TRACKING_EVENTS -> {
                        trackingEventsDepth--
                    }
                    TAG_VERIFICATION -> {
                        verification.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
        }
    }
}

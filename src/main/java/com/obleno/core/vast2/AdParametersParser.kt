/*
 * Fills one AdParameters model from the parse events of an AdParameters element: the start tag
 * gives the xmlEncoded flag and a start column, text gives the trimmed value, and the closing tag
 * turns both columns into xmlString.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.AdParameters
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

class AdParametersParser: VastParserListener {
    companion object {
        const val TAG_AD_PARAMETERS = "AdParameters"
        const val ATTRIBUTE_XML_ENCODED = "xmlEncoded"
    }

    /**
     * The typed property is renamed for the JVM so that its getter does not clash with the
     * signature of this override.
     */
    override fun getEncapsulatedValue(): AdParameters? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: AdParameters?
        get() = adParameters

    private val adParameters = AdParameters()

    private var startColumnNumber: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val parser = vastParser.xmlPullParser

        when (vastParserEvent) {

            VastParserEvent.START_TAG_EVENT -> {
                // Kept until the end tag, where it is the start bound passed to obtainXmlString.
                startColumnNumber = parser.columnNumber
                parser.getAttributeValue(null, ATTRIBUTE_XML_ENCODED)?.let {
                    // When the attribute is absent, xmlEncoded keeps the model's default.
                    adParameters.xmlEncoded = it.toBooleanPermissive()
                }
            }

            VastParserEvent.TEXT_TAG_EVENT -> {
                adParameters.value = parser.text.trim()
            }

            VastParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_AD_PARAMETERS) {
                    adParameters.xmlString = VastParserListener.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }

            else -> {}
        }
    }
}

// Stand-in for the ad SDK's PricingParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// Pricing.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Pricing
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class PricingParser : VastParserListener {
    override fun getEncapsulatedValue(): Pricing? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

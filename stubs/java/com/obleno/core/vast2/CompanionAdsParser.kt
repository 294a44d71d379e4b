// Stand-in for the ad SDK's CompanionAdsParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// CompanionAds.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.CompanionAds
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class CompanionAdsParser : VastParserListener {
    override fun getEncapsulatedValue(): CompanionAds? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

// Stand-in for the ad SDK's WrapperParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// Wrapper.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Wrapper
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class WrapperParser : VastParserListener {
    override fun getEncapsulatedValue(): Wrapper? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

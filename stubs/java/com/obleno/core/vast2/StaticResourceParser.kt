// Stand-in for the ad SDK's StaticResourceParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// StaticResource.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.StaticResource
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class StaticResourceParser : VastParserListener {
    override fun getEncapsulatedValue(): StaticResource? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

// Stand-in for the ad SDK's CreativeExtensionParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// CreativeExtension.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.CreativeExtension
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class CreativeExtensionParser : VastParserListener {
    override fun getEncapsulatedValue(): CreativeExtension? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

// Stand-in for the ad SDK's ClosedCaptionFileParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// ClosedCaptionFile.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.ClosedCaptionFile
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class ClosedCaptionFileParser : VastParserListener {
    override fun getEncapsulatedValue(): ClosedCaptionFile? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

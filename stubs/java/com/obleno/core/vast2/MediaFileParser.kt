// Stand-in for the ad SDK's MediaFileParser (com.obleno.core.vast2). Wrapper, companion and other
// secondary VAST elements are not read in this app: the listener ignores its events and yields no
// MediaFile.
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.MediaFile
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class MediaFileParser : VastParserListener {
    override fun getEncapsulatedValue(): MediaFile? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, str: String) {
    }
}

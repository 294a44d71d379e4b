/*
 * Logs, then forwards impression and loaded events to the wrapped OMID AdEvents; the media
 * overload turns a skip delay into VastProperties before forwarding.
 */
package com.obleno.omsdk.mapping

import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.AdEvents
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.media.Position
import com.iab.omid.library.adswizz.adsession.media.VastProperties

class OmsdkAdEvents(private val adEvents: AdEvents) {

    init {
        DefaultLogger.d(TAG, "OmsdkAdEvents created with: adEvents = [$adEvents]")
    }

    fun impressionOccurred() {
        DefaultLogger.d(TAG, "impressionOccurred called with: adEvents = [$adEvents]")
        // There is no catch, so any exception from OMID reaches the caller.
        adEvents.impressionOccurred()
    }

    fun loaded(vastProperties: VastProperties) {
        DefaultLogger.d(TAG, "loaded() called with: vastProperties = [$vastProperties]")
        adEvents.loaded(vastProperties)
    }

    /**
     * Media ads: skippable after skipDelaySec seconds when that is positive.
     */
    fun loaded(creativeType: CreativeType, skipDelaySec: Float, autoPlay: Boolean) {
        // For example, skipDelaySec 5.0 gives skippable properties with a 5-second offset, while 0
        // or any negative value gives non-skippable ones; the position is standalone in both
        // cases.
        loaded(if (skipDelaySec > 0) VastProperties.createVastPropertiesForSkippableMedia(skipDelaySec, autoPlay, Position.STANDALONE)
               else VastProperties.createVastPropertiesForNonSkippableMedia(autoPlay, Position.STANDALONE))
    }

    fun loaded() {
        DefaultLogger.d(TAG, "loaded() called with no args (Display ads)")
        // Display variant: no VastProperties are sent.
        adEvents.loaded()
    }

    companion object {
        private const val TAG = "OmsdkAdEvents"
    }
}

// Stand-in for the ad SDK's OmsdkMediaEvents (com.obleno.omsdk.mapping): passes a media ad's
// playback events to the OM SDK's MediaEvents of its session, until they are released.
package com.obleno.omsdk.mapping

import com.iab.omid.library.adswizz.adsession.media.InteractionType
import com.iab.omid.library.adswizz.adsession.media.MediaEvents
import com.iab.omid.library.adswizz.adsession.media.PlayerState

class OmsdkMediaEvents(var mediaEvents: MediaEvents?) {
    /** [duration] in seconds, [volume] from 0 to 1. */
    fun start(duration: Double, volume: Float) {
        mediaEvents?.start(duration.toFloat(), volume)
    }

    fun firstQuartile() {
        mediaEvents?.firstQuartile()
    }

    fun midpoint() {
        mediaEvents?.midpoint()
    }

    fun thirdQuartile() {
        mediaEvents?.thirdQuartile()
    }

    fun complete() {
        mediaEvents?.complete()
    }

    fun pause() {
        mediaEvents?.pause()
    }

    fun resume() {
        mediaEvents?.resume()
    }

    fun skipped() {
        mediaEvents?.skipped()
    }

    fun volumeChange(volume: Float) {
        mediaEvents?.volumeChange(volume)
    }

    fun playerStateChange(state: PlayerState) {
        mediaEvents?.playerStateChange(state)
    }

    fun adUserInteraction(type: InteractionType) {
        mediaEvents?.adUserInteraction(type)
    }
}

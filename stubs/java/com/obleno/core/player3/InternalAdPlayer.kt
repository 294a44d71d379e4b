// Stand-in for the ad SDK's InternalAdPlayer, in the package its vendored callers use. The app
// never configures the ad SDK, so this player has no ad queue: ad steps find no current ad and
// only the volume is kept on its proxy player.
package com.obleno.core.player3

import com.ad.core.ProxyPlayer

class InternalAdPlayer {
    val proxyPlayer: ProxyPlayer? = ProxyPlayer()

    /** Continues with the current ad; there is none to continue. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun proceedWithCurrentAd(afterError: Boolean) {}

    /** Skips the current ad after [error]; there is none to skip. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun skipAd(error: Error) {}

    /** Ends the current ad; there is none to end. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun endCurrentAd(restart: Boolean) {}

    /** Plays the current ad; there is none to play. */
    suspend fun playCurrentAd() {}

    suspend fun handleVolumeChange(volume: Float) {
        proxyPlayer?.volume = volume
    }
}

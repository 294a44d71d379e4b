// Stand-in for the ad SDK's ProxyPlayer (com.ad.core): the player front the ad managers drive.
// No ad is ever played in this app, so it stays idle at playhead 0 with its last set volume.
package com.ad.core

import com.obleno.common.MediaPlayerState

class ProxyPlayer {
    /** The status events of the player behind this front. */
    val mediaPlayerState = MediaPlayerState()

    /** The last status event seen. */
    @set:JvmName("setLastState\$obleno_core_release")
    var lastState: MediaPlayerState.PlayerEvent? = null

    /** Output volume, 0.0 to 1.0. */
    var volume: Float = 1.0f

    /** Always false: no ad is played. */
    val isPlaying: Boolean
        get() = false

    /** Playhead in seconds; 0 with nothing playing. */
    val currentTime: Double
        get() = 0.0

    /** Would hand [event] to the ad managers playing through this front; none plays here. */
    private fun processPlayerEvents(event: MediaPlayerState.PlayerEvent) {}

    companion object {
        @JvmStatic
        @JvmName("_access\$processPlayerEvents")
        fun accessProcessPlayerEvents(player: ProxyPlayer, event: MediaPlayerState.PlayerEvent) {
            player.processPlayerEvents(event)
        }
    }
}

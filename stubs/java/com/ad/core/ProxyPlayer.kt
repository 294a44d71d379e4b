// Stand-in for the ad SDK's ProxyPlayer (com.ad.core): the player front the ad managers drive.
// No ad is ever played in this app, so it stays idle at playhead 0 with its last set volume.
package com.ad.core

class ProxyPlayer {
    /** Output volume, 0.0 to 1.0. */
    var volume: Float = 1.0f

    /** Always false: no ad is played. */
    val isPlaying: Boolean
        get() = false

    /** Playhead in seconds; 0 with nothing playing. */
    val currentTime: Double
        get() = 0.0
}

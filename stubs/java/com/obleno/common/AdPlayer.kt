// Stand-in for the ad SDK's AdPlayer (com.obleno.common): the player interface ads are played
// through, with the members and callbacks the vendored code uses.
package com.obleno.common

interface AdPlayer {
    /** Player name, reported in the client user agent. */
    val name: String

    /** Player version, reported in the client user agent. */
    val version: String

    /** Length of the current item in seconds, or null when unknown. */
    val duration: Double?

    /** Playhead of the current item in seconds. */
    val currentTime: Double

    /** Starts or resumes playback. */
    fun play()

    /** Stops playback and drops the current item. */
    fun reset()

    /** One timed metadata entry of the stream. */
    class MetadataItem(val key: String, val value: String)

    /** Player callbacks; every callback does nothing unless overridden. */
    interface Listener {
        fun onLoading(progress: Int?) {}
        fun onLoadingFinished(progress: Int?) {}
        fun onBuffering() {}
        fun onBufferingFinished() {}
        fun onTrackChanged(trackIdx: Int) {}
        fun onMetadata(metadataList: List<MetadataItem>) {}
        fun onError(error: String) {}
        fun onEnded() {}
        fun onPlay() {}
        fun onPause() {}
        fun onResume() {}
        fun onSeekToTrackEnd(trackIdx: Int) {}
        fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) {}
        fun onSkipAd(error: Error) {}
        fun onVolumeChanged(vol: Float) {}
    }
}

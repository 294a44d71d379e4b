/*
 * Immutable progress snapshot of one podcast: its id, current position and duration.
 */
package com.talvafen.panther.sdk.ui.playerView

data class PodcastDurationEvent (
    val currentPodcastId: Int,
    val currentPosition: Long,
    val duration: Long
)

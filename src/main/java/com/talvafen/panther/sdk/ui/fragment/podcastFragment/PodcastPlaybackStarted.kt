/*
 * Holds only the integer id of a podcast episode; as a data class, equality compares that id.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment

data class PodcastPlaybackStarted(
    val episodeId: Int
)

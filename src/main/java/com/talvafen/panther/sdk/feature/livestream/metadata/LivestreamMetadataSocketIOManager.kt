/*
 * Formats the artist line of a live stream track.
 */
package com.talvafen.panther.sdk.feature.livestream.metadata

import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackItem

/**
 * Live-stream track metadata (the now-playing tracks recognised on a stream).
 */
object LivestreamMetadataSocketIOManager {

    /**
     * The track's artist names as one line, joined with ", "; artists without a name are skipped,
     * and a track without artists gives "".
     */
    fun getArtistName(item: LiveStreamTrackItem): String {
        // For example, artists named "A", null and "B" give "A, B". A null artist list gives "",
        // and so does a list with no named artists.
        return item.artists
            ?.mapNotNull { it.name?.takeIf { name -> name.isNotEmpty() } }
            ?.joinToString(separator = ", ")
            ?: ""
    }
}

package com.talvafen.panther.sdk.feature.offline

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

/**
 * An album saved for offline use: its tracks, the playlist revision they were saved at, and when
 * they were saved (epoch millis), which starts the offline expiry period.
 */
data class OfflineData(
    val albumId: Int,
    val songs: ArrayList<TrackListItem>?,
    val revisionDate: String,
    val entryDate: Long
)

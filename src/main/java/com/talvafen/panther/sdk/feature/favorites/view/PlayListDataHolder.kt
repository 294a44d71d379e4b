/*
 * Keeps one favorites tab's paging state between visits; the owning screen reads and updates these
 * independent mutable fields.
 */
package com.talvafen.panther.sdk.feature.favorites.view

import android.os.Parcelable
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

/**
 * Paging state of one favorites tab: the tracks loaded so far, the next page to request, the next
 * page URL of the last response (null when there is none) and the saved list scroll state.
 * tempIndicator is true while a further page may be requested, so a scroll to the end loads it
 * only once.
 */
class PlayListDataHolder {
    var cachePlaylistData: ArrayList<TrackListItem> = ArrayList()
    /**
     * Starts at 1, the first page.
     */
    var page: Int = 1
    var hasNext: String? = null
    var listState: Parcelable? = null
    var tempIndicator: Boolean = false
}

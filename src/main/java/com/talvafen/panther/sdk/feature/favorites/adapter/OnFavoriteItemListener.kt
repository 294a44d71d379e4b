/*
 * Callbacks the favorites adapters use to report a tapped favorite or a deleted one.
 */
package com.talvafen.panther.sdk.feature.favorites.adapter

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

interface OnFavoriteItemListener {
    fun onFavoriteDeleted(track: TrackListItem, position: Int, trackType: String = "")
    fun onFavoriteClicked(track: TrackListItem)
}

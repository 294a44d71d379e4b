/*
 * Event carrying the track that was just added to favourites.
 */
package com.talvafen.panther.sdk.feature.favorites

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

data class FavoriteAddedEvent(val track: TrackListItem)

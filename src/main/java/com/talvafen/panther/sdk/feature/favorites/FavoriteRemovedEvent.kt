/*
 * Event carrying the track that was just removed from favourites.
 */
package com.talvafen.panther.sdk.feature.favorites

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

data class FavoriteRemovedEvent(val track: TrackListItem)

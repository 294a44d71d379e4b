/*
 * Wraps one TrackListItem so it can be passed around as a single value.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

data class PodcastUpdatedEvent(val track: TrackListItem)

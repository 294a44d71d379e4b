/*
 * Carries an album's current track and the next one, null when no track follows.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

data class SetSongEvent(val albumId: Int, val currentSong: TrackListItem, val nextSong: TrackListItem?)

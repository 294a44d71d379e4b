/*
 * Shows favorite podcast tracks through PodcastAdapter, ordered by favoriteItemSort, and reports
 * left swipes to the favorites listener as deletions. Construction sorts a copy of the given list
 * and can insert blank TrackListItem placeholders for a header and a footer.
 */
package com.talvafen.panther.sdk.feature.favorites.adapter

import androidx.fragment.app.FragmentActivity

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.listeners.OnItemTouchSwipeListener
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.ui.fragment.podcastFragment.PodcastAdapter

class FavoritesPodcastAdapter(
    activity: FragmentActivity,
    tracks: ArrayList<TrackListItem>,
    trackClickListener: PodcastAdapter.OnTrackItemClickListener,
    private val listener: OnFavoriteItemListener,
    isPlayViewEnabled: Boolean
) : PodcastAdapter(requireActivity = activity,
    tracks = tracks,
    isPlayViewEnabled = isPlayViewEnabled,
    trackClickListener = trackClickListener),
    OnItemTouchSwipeListener {

    init {
        // sortedBy builds a new ArrayList, so the caller's list keeps its order; favoriteItemSort
        // values 3, 1, 2 become rows in order 1, 2, 3.
        this.tracks = ArrayList(tracks.sortedBy { it.favoriteItemSort })
        if (showPodcastHeader()) {
            this.tracks.add(0, TrackListItem())
        }
        // The footer goes at index 1, right after the header slot, when showSectionsPodcastOnTop
        // is set, and otherwise at the end; both checks return false in this class, so no
        // placeholders are added.
        if (showSectionsFooter()) {
            this.tracks.add(
                if (BALPlayer.showSectionsPodcastOnTop) 1 else this.tracks.size,
                TrackListItem()
            )
        }
    }

    fun updateList(list: List<TrackListItem>) {
        tracks.addAll(list as ArrayList<TrackListItem>)
        notifyDataSetChanged()
    }

    fun hasItems() = tracks.size > 0

    override fun showPodcastHeader(): Boolean = false

    override fun showSectionsFooter(): Boolean = false

    fun clear() {
        tracks.clear()
        notifyDataSetChanged()
    }

    override fun onLeftSwiped(position: Int) {
        // getOrNull makes a swipe at a position outside the list do nothing instead of throwing.
        val track = tracks.getOrNull(position)
        if (track != null) listener.onFavoriteDeleted(
            track,
            position,
            track.trackType
        )
    }

}

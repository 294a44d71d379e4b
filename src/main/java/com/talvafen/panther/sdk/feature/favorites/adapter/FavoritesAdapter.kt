/*
 * Shows favorite tracks as rows with a cover image, title and artist, and passes row taps and left
 * swipes to the OnFavoriteItemListener along with the track at that position. Rows are read from
 * tracks, which updateList appends to and clear empties; each change redraws every row.
 */
package com.talvafen.panther.sdk.feature.favorites.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.listeners.OnItemTouchSwipeListener
import com.talvafen.panther.sdk.databinding.ItemFavoriteBinding
import com.bumptech.glide.Glide

class FavoritesAdapter(val listener: OnFavoriteItemListener) : RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder>(), OnItemTouchSwipeListener {

    /**
     * Count, bind, click and swipe all read this list; updateList appends rather than replaces, so
     * passing the same items twice shows them twice.
     */
    var tracks = ArrayList<TrackListItem>()

    fun updateList(list: List<TrackListItem>) {
        tracks.addAll(list as ArrayList<TrackListItem>)
        notifyDataSetChanged()
    }

    fun hasItems() = tracks.size > 0

    override fun getItemCount() = tracks.size

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) = holder.setData(tracks[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FavoriteHolder(ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class FavoriteHolder(val binding: ItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so the track is looked up from the holder's
            // adapter position when clicked, not captured when bound.
            binding.root.setOnClickListener { handleClick(this@FavoriteHolder, it) }
        }

        private fun handleClick(holder: FavoriteHolder, view: View) =
            listener.onFavoriteClicked(tracks[holder.adapterPosition])

        fun setData(track: TrackListItem) {
            Glide.with(itemView.context)
                .load(track.cover_image_url)
                .shimmerPlaceHolder(itemView.context)
                .into(binding.coverImage)

            binding.apply {
                track.let {
                    titleTV.text = it.title
                    subTitleTV.text = it.artist
                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        tracks.clear()
        notifyDataSetChanged()
    }

    override fun onLeftSwiped(position: Int) {
        // The swipe only reports the track, its position and its trackType; tracks is not changed
        // here, so removing the row is up to the listener.
        listener.onFavoriteDeleted(tracks[position], position,tracks[position].trackType)
    }

}

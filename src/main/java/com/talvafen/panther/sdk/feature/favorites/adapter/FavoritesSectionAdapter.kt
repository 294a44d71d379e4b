/*
 * Lists favorites with the title, the artist as the header and a playlist-style cover. Tapping a
 * row reports the favorite to the listener. The favorite button reports the deletion with the row
 * position and then removes it through BALFavoritesUtils. updateList swaps in a whole new list and
 * removeAll empties it, and both redraw every row.
 */
package com.talvafen.panther.sdk.feature.favorites.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.extensions.playlistCover
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.ItemSectionFavoritesBinding
import com.talvafen.panther.sdk.feature.favorites.BALFavoritesUtils
import com.bumptech.glide.Glide

class FavoritesSectionAdapter(
    favoriteList: MutableList<TrackListItem>,
    private val listener: OnFavoriteItemListener
) : RecyclerView.Adapter<FavoritesSectionAdapter.ItemHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so removeAll also empties the list that was
     * passed in.
     */
    private var favorites: MutableList<TrackListItem> = favoriteList

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(favoriteList: MutableList<TrackListItem>) {
        // This replaces the reference rather than appending, so a later removeAll clears this new
        // list.
        favorites = favoriteList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = favorites.size

    fun removeAll() {
        // Removing the list's own elements from itself leaves it empty, and then every row is
        // redrawn.
        this.favorites.let { this.favorites.removeAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(
            ItemSectionFavoritesBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) =
        holder.setData(favorites[position])

    inner class ItemHolder(val binding: ItemSectionFavoritesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(favorite: TrackListItem) {
            binding.apply {
                titleTV.text = favorite.title
                headerTV.text = favorite.artist
                // The subtitle is hidden on every row because the artist is already shown in
                // headerTV.
                subTitleTV.visibility = View.GONE
                Glide.with(itemView.context)
                    .load(favorite.cover_image_url)
                    .playlistCover()
                    .shimmerPlaceHolder(itemView.context)
                    .into(coverImage)

                // Listeners are reset on each bind, so a recycled holder always calls back with
                // the favorite it currently shows.
                itemView.setOnClickListener {
                    onItemClicked(
                        item = favorite,
                        it = it
                    )
                }
                favoriteBtn.setOnClickListener {
                    onDeleteClicked(
                        item = favorite,
                        holder = this@ItemHolder,
                        it = it
                    )
                }
            }
        }


        private fun onItemClicked(item: TrackListItem, it: View?) {
            listener.onFavoriteClicked(item)
        }

        private fun onDeleteClicked(
            item: TrackListItem,
            holder: ItemHolder,
            it: View?
        ) {
            // The listener is told first, with the holder's position at tap time, and then the
            // favorite is removed through BALFavoritesUtils; favorites is not changed here, so the
            // row stays until updateList or removeAll.
            listener.onFavoriteDeleted(item, holder.position, item.trackType)
            BALFavoritesUtils.removeFavorite(holder.itemView.context, item)
        }
    }
}

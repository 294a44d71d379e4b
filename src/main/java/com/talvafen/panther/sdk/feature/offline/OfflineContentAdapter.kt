/*
 * Shows saved offline entries as a RecyclerView list and reports taps back to the caller.
 * onCreateViewHolder inflates one ItemRecentlyPlayedBinding row per holder, and onBindViewHolder
 * fills it with three text lines and a cover loaded through Glide. Each holder's click listener
 * looks the entry up again by its current position and passes its type, track item and album to
 * onItemClick. The list is fixed when the adapter is built, and no method here replaces it.
 */
package com.talvafen.panther.sdk.feature.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.OfflineContent
import com.talvafen.commons.extensions.playlistCover
import com.talvafen.commons.extensions.roundSmallCover
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.ItemRecentlyPlayedBinding
import com.bumptech.glide.Glide

class OfflineContentAdapter(
    val items: List<OfflineContent>,
    val onItemClick: (
        type: String,
        trackListItems: TrackListItem?,
        album: Album?
    ) -> Unit,
) : RecyclerView.Adapter<OfflineContentAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRecentlyPlayedBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The class is inner so that the click listener can read the adapter's items and onItemClick.
     */
    inner class ViewHolder(val binding: ItemRecentlyPlayedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A holder that has been removed, or is waiting for layout, has no valid position.
                // Indexing items with NO_POSITION (-1) would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[bindingAdapterPosition]
                onItemClick.invoke(item.type, item.trackListItem, item.album)
            }
        }

        fun bind(offlineContent: OfflineContent) {
            binding.titleTV.text = offlineContent.title
            binding.headerTV.text = offlineContent.subtitle
            binding.subTitleTV.text = offlineContent.subtitle2

            Glide.with(itemView.context)
                .load(offlineContent.coverImg)
                .playlistCover()
                .roundSmallCover()
                .shimmerPlaceHolder(itemView.context)
                .into(binding.coverImage)
        }
    }
}

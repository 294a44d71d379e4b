/*
 * Shows each mix as a row with its cover image and name, and sends the tapped row's mix id to the
 * caller's callback. onCreateViewHolder inflates a row layout for each holder. onBindViewHolder
 * then fills that row from items at the given position, and it runs again each time RecyclerView
 * recycles the holder. Assigning a new list to items does not refresh the rows on its own, so the
 * caller must notify the adapter after doing so.
 */
package com.talvafen.panther.sdk.feature.mixer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.ItemMixInPlaylistBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView

class MixerInPlaylistItemsAdapter(val context: Context,
                                  var items: List<MixItem>,
                                  private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<MixerInPlaylistItemsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMixInPlaylistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first row hides its divider, so dividers show between rows and not above the
        // list. Both branches are needed because a recycled holder keeps whatever visibility it
        // had for its previous row.
        if (position == 0)
            holder.binding.divider.gone()
        else
            holder.binding.divider.visible()

        val item = items[position]

        Glide.with(context)
            .asBitmap()
            .load(item.coverImage)
            .shimmerPlaceHolder(context)
            .memoryTreatment()
            .into(holder.binding.mixCoverImage)

        holder.binding.mixName.text = item.name
        // The lambda captures the item's id at bind time, so the callback gets the mix id and not
        // the adapter position.
        holder.binding.root.setSafeOnClickListener { onClick(item.id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMixInPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}

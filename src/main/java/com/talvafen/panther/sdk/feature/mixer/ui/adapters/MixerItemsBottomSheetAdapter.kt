/*
 * Lists mixes in a bottom sheet as places to add the album whose id is albumId. Mixes that cannot
 * take that album are shown muted and do nothing when tapped. Each bind decides whether the mix
 * can take the album, sets the add button's visibility and the name's color to match, and loads
 * the cover. It also attaches a click listener that calls onClick with the mix's id and name only
 * when the mix can take the album.
 */
package com.talvafen.panther.sdk.feature.mixer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ItemMixerBottomSheetBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.bumptech.glide.Glide

class MixerItemsBottomSheetAdapter(val context: Context,
                                   val albumId: Int,
                                   var items: List<MixItem>,
                                   private val onClick: (Int, String) -> Unit) :
    RecyclerView.Adapter<MixerItemsBottomSheetAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMixerBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        // A mix can't take the album when it already holds four items or already contains it
        val isMixerFull =
            when (items[position].items.size == 4 || items[position].containsItem(albumId)) {
                // Each branch sets the button and the text color explicitly, since recycled
                // holders would otherwise keep the previous row's styling. The branch's last value
                // becomes isMixerFull. For example, a mix with 4 items gives true, so its button
                // is hidden and its name is muted. A mix with 3 items that lacks albumId gives
                // false.
                true -> {
                    holder.binding.addToMixButton.gone()
                    holder.binding.mixerName.setTextColor(ContextCompat.getColor(context, R.color.balTitleMutedColor))
                    true
                }

                false -> {
                    holder.binding.addToMixButton.visible()
                    holder.binding.mixerName.setTextColor(ContextCompat.getColor(context, R.color.balTextColor))
                    false
                }
            }

        Glide.with(context)
            .asBitmap()
            .load(item.coverImage)
            .shimmerPlaceHolder(context)
            .memoryTreatment()
            .into(holder.binding.mixerCover)

        holder.binding.mixerName.text = item.name
        // Rows that cannot take the album still get a listener, but it does nothing when tapped.
        // The isMixerFull value it checks is captured at bind time.
        holder.binding.root.setSafeOnClickListener {
            if (!isMixerFull)
                onClick(item.id, item.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMixerBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}

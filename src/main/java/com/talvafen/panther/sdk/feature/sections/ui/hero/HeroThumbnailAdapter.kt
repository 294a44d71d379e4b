/*
 * Binds the same HeroItem list as a strip of thumbnails that show the landscape image and the
 * title, and marks one thumbnail as selected. The selected index is kept inside the adapter and is
 * changed from outside through setSelectedPosition. onBindViewHolder compares each position with
 * that index and sets the card stroke and title color to match. Taps go to a required callback
 * with the thumbnail's index.
 */
package com.talvafen.panther.sdk.feature.sections.ui.hero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.timeline.HeroItem
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.HeroThumbnailItemBinding
import com.bumptech.glide.Glide

public class HeroThumbnailAdapter(
    private val items: List<HeroItem>,
    private val onThumbnailClick: (Int) -> Unit
) : RecyclerView.Adapter<HeroThumbnailAdapter.ThumbnailViewHolder>() {

    /**
     * The first thumbnail starts out selected, before setSelectedPosition is ever called.
     */
    private var selectedIndex: Int = 0

    public override fun getItemCount(): Int = items.size

    /**
     * Only the old and the new items are notified, so just those two rebind. For example, moving
     * the selection from 0 to 3 makes item 0 drop its stroke and item 3 gain one. Passing the
     * index that is already selected notifies that same item twice.
     */
    public fun setSelectedPosition(position: Int) {
        val previousIndex = selectedIndex
        selectedIndex = position
        notifyItemChanged(previousIndex)
        notifyItemChanged(selectedIndex)
    }

    public override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        // The selected state is worked out again on every bind. A recycled holder therefore never
        // keeps the styling of the item it showed before.
        holder.bind(items[position], position == selectedIndex)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = HeroThumbnailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThumbnailViewHolder(binding)
    }

    public inner class ThumbnailViewHolder(
        private val binding: HeroThumbnailItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        public fun bind(item: HeroItem, isSelected: Boolean) {
            val context = binding.root.context
            
            // Load the landscape image, falling back to the regular one
            Glide.with(context)
                .load(item.imageLandscapeUrl ?: item.imageUrl)
                .shimmerPlaceHolder(context)
                .centerCrop()
                .into(binding.thumbnailImageView)

            // Set title
            binding.thumbnailTitleTextView.text = item.title ?: ""

            // Apply selected state
            if (isSelected) {
                // A selected thumbnail gets a muted-color stroke sized by the
                // hero_thumbnail_selected_stroke_width dimension, and its title uses the main text
                // color.
                binding.thumbnailCard.strokeColor = ContextCompat.getColor(context, R.color.balTextMutedColor)
                binding.thumbnailCard.strokeWidth = context.resources.getDimensionPixelSize(com.talvafen.panther.sdk.R.dimen.hero_thumbnail_selected_stroke_width)
                binding.thumbnailTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.balTextColor))
            } else {
                // Every style set in the selected branch is reset here, because holders are
                // reused. An unselected thumbnail gets a transparent stroke of zero width and a
                // muted title.
                binding.thumbnailCard.strokeColor = ContextCompat.getColor(context, android.R.color.transparent)
                binding.thumbnailCard.strokeWidth = 0
                binding.thumbnailTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.balTextMutedColor))
            }

            // Set click listener
            binding.root.setOnClickListener {
                // The holder's current adapter position is read when the tap happens, not the
                // position it had when it was bound.
                onThumbnailClick(bindingAdapterPosition)
            }
        }
    }
}

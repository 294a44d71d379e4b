/*
 * Binds each HeroItem in a fixed list to a full slide whose image is loaded from imageUrl with
 * Glide, center-cropped behind a shimmer placeholder. Taps on a slide go to an optional callback,
 * which receives the slide's index.
 */
package com.talvafen.panther.sdk.feature.sections.ui.hero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.HeroItem
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.HeroSlideItemBinding
import com.bumptech.glide.Glide

public class HeroSlideAdapter(
    private val items: List<HeroItem>,
    private val onItemClick: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<HeroSlideAdapter.HeroSlideViewHolder>() {

    public override fun getItemCount(): Int = items.size

    public override fun onBindViewHolder(holder: HeroSlideViewHolder, position: Int) {
        // The holder receives the position along with the item, so that its click listener can
        // report which slide was tapped.
        holder.bind(items[position], position)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroSlideViewHolder {
        // The layout is inflated with attachToParent set to false, because RecyclerView adds the
        // holder's root view to the list itself.
        val binding = HeroSlideItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeroSlideViewHolder(binding)
    }

    public inner class HeroSlideViewHolder(
        private val binding: HeroSlideItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        public fun bind(item: HeroItem, position: Int) {
            val context = binding.root.context
            
            // Load image
            Glide.with(context)
                .load(item.imageUrl)
                .shimmerPlaceHolder(context)
                .centerCrop()
                .into(binding.heroImageView)

            // Set click listener
            binding.root.setOnClickListener {
                // The index passed in at bind time is reported here, and a tap does nothing when
                // no callback was given.
                onItemClick?.invoke(position)
            }
        }
    }
}

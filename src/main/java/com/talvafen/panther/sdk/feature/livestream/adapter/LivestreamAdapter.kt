/*
 * Shows a non-paged list of LivestreamHistoryItem rows through ListAdapter and DiffUtil.
 * onCreateViewHolder inflates ItemLivestreamBinding, and onBindViewHolder hands the item to
 * ViewHolder.bind. bind loads the cover, fills in the text, and switches the row between its live
 * and past look according to isActive.
 */
package com.talvafen.panther.sdk.feature.livestream.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.extensions.visible
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.utils.DateUtils
import com.talvafen.panther.sdk.databinding.ItemLivestreamBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryItem
import com.bumptech.glide.Glide

/**
 * The callback gets no item or position, so a click on any row produces the same call.
 */
class LivestreamAdapter(
    private val onClickItem: () -> Unit
) :
    ListAdapter<LivestreamHistoryItem, LivestreamAdapter.ViewHolder>(
        ItemDiffCallback()
    ) {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) =
        holder.bind(getItem(position), position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            ItemLivestreamBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )


    /**
     * Moves this view's end edge to the start of a sibling. updateLayoutParams casts to
     * ConstraintLayout.LayoutParams, so the view must sit directly in a ConstraintLayout.
     */
    private fun View.setEndToStart(endToStartId: Int) {
        updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.endToStart = endToStartId
        }
    }


    inner class ViewHolder(val binding: ItemLivestreamBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener, image, text and layout are all set again on every bind, because recycled
         * holders still carry the state of the previous item.
         */
        fun bind(liveStreamHistoryItem: LivestreamHistoryItem, position: Int) {
            binding.root.setSafeOnClickListener {
                onClickItem()
            }
            // FOR SETTING UP IMAGE
            Glide.with(itemView.context)
                .load(liveStreamHistoryItem.coverImageUrl)
                .shimmerCoverImage(itemView.context)
                .into(binding.ivLiveStream)
            binding.tvTitleLiveStream.text = liveStreamHistoryItem.currentTitle

            binding.tvSubtitleLiveStream.text = liveStreamHistoryItem.currentArtistName

            // The timestamp is filled in even for live rows, where it is hidden just below.
            binding.tvTimestampLiveStream.text =
                DateUtils.formatTimeByUserLocale(liveStreamHistoryItem.streamedTime)

            // Both branches set alpha, both end constraints and both visibilities, so a recycled
            // row never mixes the two looks. A live row is fully opaque and its text ends at the
            // live-now label. A past row has alpha 0.6 and its text ends at the visible timestamp.
            if (liveStreamHistoryItem.isActive) {
                binding.rootLivestream.alpha = 1f
                binding.tvTitleLiveStream.setEndToStart(R.id.tv_live_now)
                binding.tvSubtitleLiveStream.setEndToStart(R.id.tv_live_now)
                binding.tvLiveNow.visible()
                binding.tvTimestampLiveStream.gone()
            } else {
                binding.rootLivestream.alpha = 0.6f
                binding.tvTitleLiveStream.setEndToStart(R.id.tv_timestamp_live_stream)
                binding.tvSubtitleLiveStream.setEndToStart(R.id.tv_timestamp_live_stream)
                binding.tvLiveNow.gone()
                binding.tvTimestampLiveStream.visible()
            }
        }
    }

    class ItemDiffCallback :
        DiffUtil.ItemCallback<LivestreamHistoryItem>() {
        /**
         * Rows are matched by currentTitle, so two items with the same title count as one row, and
         * DiffUtil then compares their contents.
         */
        override fun areItemsTheSame(
            oldItem: LivestreamHistoryItem,
            newItem: LivestreamHistoryItem
        ): Boolean =
            oldItem.currentTitle == newItem.currentTitle


        /**
         * Uses the item's equals, and a false result makes the row rebind.
         */
        override fun areContentsTheSame(
            oldItem: LivestreamHistoryItem,
            newItem: LivestreamHistoryItem
        ): Boolean =
            oldItem == newItem

    }
}

/*
 * Shows DisplayHighlight entries as livestream history rows. ListAdapter diffs each submitted list
 * with ItemDiffCallback. onCreateViewHolder inflates a row and sends taps by position to
 * onClickItem. ViewHolder.bind fills the image and texts, then shows either a live-now label or a
 * timestamp. setEndToStart re-anchors the title and subtitle against whichever of those two views
 * is shown.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.extensions.listen
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.extensions.visible
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.utils.DateUtils
import com.talvafen.panther.sdk.databinding.ItemLivestreamBinding
import com.talvafen.panther.sdk.extensions.gone
import com.bumptech.glide.Glide

class LivestreamHistorySectionAdapter(private val onClickItem: (order: Int) -> Unit) :
    ListAdapter<DisplayHighlight, LivestreamHistorySectionAdapter.ViewHolder>(ItemDiffCallback()) {
    inner class ViewHolder(val binding: ItemLivestreamBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(livestreamHistoryItem: DisplayHighlight, position: Int) {
            Glide.with(itemView.context).load(livestreamHistoryItem.imageUrl).shimmerCoverImage(itemView.context)
                .into(binding.ivLiveStream)

            binding.tvTitleLiveStream.text = livestreamHistoryItem.title

            binding.tvSubtitleLiveStream.text = livestreamHistoryItem.subTitle

            binding.tvTimestampLiveStream.text = DateUtils.formatTimeByUserLocale(livestreamHistoryItem.publishedDate.toString())

            // The live tag needs both an id of 0 and the BALPlayer flag. Both branches set every
            // constraint and visibility because holders are recycled; otherwise a row bound after
            // a live row could keep the live label.
            if (livestreamHistoryItem.id == 0 && BALPlayer.enableLivestreamHistoryTag){
                setEndToStart(binding.tvTitleLiveStream, R.id.tv_live_now)
                setEndToStart(binding.tvSubtitleLiveStream, R.id.tv_live_now)
                binding.tvLiveNow.visible()
                binding.tvTimestampLiveStream.gone()
            } else {
                setEndToStart(binding.tvTitleLiveStream, R.id.tv_timestamp_live_stream)
                setEndToStart(binding.tvSubtitleLiveStream, R.id.tv_timestamp_live_stream)
                binding.tvLiveNow.gone()
                binding.tvTimestampLiveStream.visible()
            }
        }
    }

    /**
     * The cast throws ClassCastException unless the view sits in a ConstraintLayout. Assigning
     * layoutParams back makes the view request a layout with the new constraint.
     */
    fun setEndToStart(view: View, endToStart: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.endToStart = endToStart
        view.layoutParams = params
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemLivestreamBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ).listen { position, _ ->
        onClickItem(position)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<DisplayHighlight>() {
        /**
         * Identity is the title alone. Highlights with equal titles, including two null titles,
         * count as the same row, and a changed title counts as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: DisplayHighlight, newItem: DisplayHighlight): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: DisplayHighlight, newItem: DisplayHighlight): Boolean {
            return oldItem == newItem
        }
    }
}

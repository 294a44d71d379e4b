/*
 * Binds paged livestream history into rows showing the cover, title, artist and formatted time,
 * using PagingDataAdapter. Positions that are not loaded can yield a null item, so bind takes a
 * nullable item and clears or defaults each field. Rows are diffed by the same rule as in
 * LivestreamAdapter: items match by title, and contents compare by equality.
 */
package com.talvafen.panther.sdk.feature.livestream.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.panther.sdk.commons.utils.DateUtils
import com.talvafen.panther.sdk.databinding.ItemLivestreamHistoryBinding
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryItem
import com.bumptech.glide.Glide

class LivestreamHistoryAdapter(
    val context: Context
) : PagingDataAdapter<LivestreamHistoryItem, RecyclerView.ViewHolder>(DiffUtilCallBack) {
    /**
     * The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemLivestreamHistoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Only one view type exists, so every position reports ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    companion object {
        const val ITEM = 0
    }

    /**
     * Declared as an object because it holds no state and can be shared by all instances.
     */
    object DiffUtilCallBack : DiffUtil.ItemCallback<LivestreamHistoryItem>() {
        override fun areContentsTheSame(
            oldItem: LivestreamHistoryItem,
            newItem: LivestreamHistoryItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: LivestreamHistoryItem,
            newItem: LivestreamHistoryItem
        ): Boolean {
            return oldItem.currentTitle == newItem.currentTitle
        }
    }

    inner class ViewHolder(val binding: ItemLivestreamHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * item is null for a placeholder position. The text views are then set to null, and the
         * image request gets a null model.
         */
        fun bind(item: LivestreamHistoryItem?) {

            // The image load goes through the adapter's context, not the row's own context.
            Glide.with(context).load(item?.coverImageUrl).shimmerCoverImage(itemView.context)
                .into(binding.ivLiveStream)
            binding.tvTitleLiveStream.text = item?.currentTitle

            binding.tvSubtitleLiveStream.text = item?.currentArtistName

            // A missing streamedTime is passed as an empty string, and DateUtils decides how that
            // is shown.
            binding.tvTimestampLiveStream.text = DateUtils.formatTimeByUserLocale(item?.streamedTime ?: "")

        }
    }

}

/*
 * Feeds paged Results into rows that show a stream's name, mark the current one with a check, and
 * report taps to a listener. PagingDataAdapter diffs incoming pages with DIFF. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands each loaded item to ViewHolder.bind. bind
 * then sets the row's text, the visibility of its check mark and its click handler.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.LiveStreamGroupItemBinding
import com.talvafen.panther.sdk.feature.player.livestream.entities.Results

/**
 * Paged list of the live streams in an audio group. The stream whose id is [currentAudioGroupId]
 * carries a check mark; tapping a row reports its display name and id to [listener].
 */
class LiveStreamAudioGroupPageAdapter(
    private val currentAudioGroupId: Int,
    private val listener: AudioItemSelected
) : PagingDataAdapter<Results, LiveStreamAudioGroupPageAdapter.ViewHolder>(DIFF) {

    interface AudioItemSelected {
        /**
         * Receives the title the row shows and that row's Results id.
         */
        fun onAudioItemSelected(groupTitleId: String?, selectedStreamUrlIndex: Int?)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Results>() {
            // Rows are matched by id, so an item whose other fields change is updated in place
            // rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: Results, newItem: Results) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Results, newItem: Results) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LiveStreamGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and those rows are not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val binding: LiveStreamGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Results) {
            // nameDisplay is used when it is non-null, and the same value is both shown and passed
            // to the listener.
            val title = item.nameDisplay ?: item.name
            binding.liveStreamGroupTextViewId.text = title
            binding.imageView7.setImageResource(R.drawable.ic_check)
            // Holders are reused, so both states are set.
            binding.imageView7.visibility =
                if (item.id == currentAudioGroupId) View.VISIBLE else View.INVISIBLE
            binding.liveStreamAudioHolderId.setOnClickListener {
                // Each bind replaces the previous click listener, so a reused holder always
                // reports the item it currently shows.
                listener.onAudioItemSelected(title, item.id)
            }
        }
    }
}

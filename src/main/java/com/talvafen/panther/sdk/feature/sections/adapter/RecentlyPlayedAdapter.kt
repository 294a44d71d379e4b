/*
 * Shows recently played DisplayHighlight entries with one view type, binding each through
 * ItemHolder.setData from items. A tap on a row and the callback given to the inherited
 * setupOfflineMode both resolve the current adapter position against items and pass that entry to
 * clickListener. Each entry's indexInParentList selects the playlist in the optional timeLine
 * whose id is used for offline setup.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.ItemRecentlyPlayedBinding
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.bumptech.glide.Glide

class RecentlyPlayedAdapter(
    val timeLine: TimeLine? = null,
    val clickListener: OnSectionItemClickListener,
    val isConnected: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM = 0
    }

    /**
     * This list is replaced or edited from outside, and nothing here calls notify, so the code
     * that changes it must signal the change.
     */
    var items = arrayListOf<DisplayHighlight>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = ITEM


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHolder(
            ItemRecentlyPlayedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ItemHolder).setData(items[position])

    inner class ItemHolder(private val binding: ItemRecentlyPlayedBinding) :
        BaseSectionViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.onItemClick(items[adapterPosition])
            }
        }

        fun setData(highlight: DisplayHighlight) {
            binding.titleTV.text = highlight.title
            binding.headerTV.text = highlight.subTitle
            binding.subTitleTV.text = highlight.genre
            // The header is hidden (GONE, taking no space) when the subtitle is null or empty. The
            // else branch also resets recycled rows that last showed a header.
            if (!highlight.subTitle.isNullOrEmpty()) {
                binding.headerTV.visibility = View.VISIBLE
            } else {
                binding.headerTV.visibility = View.GONE
            }
            Glide.with(itemView.context).load(highlight.ogImageUrl)
                .shimmerPlaceHolder(itemView.context).into(binding.coverImage)

            // This step is skipped when timeLine or its playlists is null. Otherwise the
            // playlist's id, the connection flag and a click callback go to setupOfflineMode. The
            // callback rechecks the position because it runs at tap time, not at bind time.
            timeLine?.playlists?.get(highlight.indexInParentList)?.let {
                setupOfflineMode(itemView.context, it.id, isConnected) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setupOfflineMode
                    clickListener.onItemClick(items[adapterPosition])
                }
            }

        }

    }
}

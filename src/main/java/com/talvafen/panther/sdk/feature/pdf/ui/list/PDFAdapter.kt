/*
 * Shows paged NewsItemResponse entries as PDF rows in a RecyclerView. Position 0 is drawn with the
 * header layout and every other position with the ItemNews binding, and both holders are built in
 * PDF mode with the same stored user type. A tap resolves the item, then asks
 * UserTypeUtils.isItemUnlocked with that user type and the item's accessLevel. Unlocked items go
 * to the news click listener and locked ones go to the lock listener.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.listen
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ItemNewsBinding
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.news.ui.NewsAdapter
import com.talvafen.panther.sdk.feature.news.ui.NewsHeaderAdapterViewHolder
import com.talvafen.panther.sdk.feature.news.ui.NewsItemAdapterViewHolder
import com.talvafen.panther.sdk.options.UserTypeUtils

class PDFAdapter(
    val context: Context,
    private val listener: NewsAdapter.OnNewsItemClickListener,
    private val listenerLock: NewsAdapter.OnLockItemClickListener
) :
    PagingDataAdapter<NewsItemResponse, RecyclerView.ViewHolder>(DiffUtilCallBack) {
    /**
     * Read once from shared preferences when the adapter is built, defaulting to an empty string,
     * so a later change of user type does not reach this adapter instance.
     */
    private val userType = BALSharedPreferencesManager.getString("user_type", "")

    companion object {
        const val HEADER = 1
        const val ITEM = 2
    }

    /**
     * Two entries count as the same row when their ids match; a row is rebound only when the two
     * objects are not equal by equals.
     */
    object DiffUtilCallBack : DiffUtil.ItemCallback<NewsItemResponse>() {
        override fun areItemsTheSame(
            oldItem: NewsItemResponse,
            newItem: NewsItemResponse
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: NewsItemResponse,
            newItem: NewsItemResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * getItem can return null for a position that is not loaded yet, and in that case binding is
     * skipped for this pass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            HEADER -> {
                getItem(position)?.let { itemResponse ->
                    (holder as NewsHeaderAdapterViewHolder).bind(itemResponse)
                }
            }
            ITEM -> {
                getItem(position)?.let { itemResponse ->
                    (holder as NewsItemAdapterViewHolder).bind(itemResponse)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_news_header,
                        parent,
                        false
                    )
                val holder = NewsHeaderAdapterViewHolder(
                    view, false, isVideoFragment = false, isPDFFragment = true, userType = userType
                )
                // The header click always resolves item 0 rather than the tapped position, which
                // holds because getItemViewType gives HEADER to position 0 only.
                holder.listen { _, _ ->
                    getItem(0)?.let { itemResponse ->
                        if (UserTypeUtils.isItemUnlocked(userType, itemResponse.accessLevel))
                            listener.onNewsItemClick(itemResponse)
                        else
                            listenerLock.onLockItemClick(itemResponse)
                    }
                }

            }
            else -> {
                val binding = ItemNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = NewsItemAdapterViewHolder(
                    binding,
                    isPDFFragment = true,
                    userType = userType
                )
                // The position is checked against itemCount before getItem, so a tap reported for
                // an index past the current list end does nothing.
                holder.listen { position, _ ->
                    if (position < itemCount)
                        getItem(position)?.let { itemResponse ->
                            if (UserTypeUtils.isItemUnlocked(userType, itemResponse.accessLevel))
                                listener.onNewsItemClick(itemResponse)
                            else
                                listenerLock.onLockItemClick(itemResponse)
                        }
                }
            }
        }
    }

    /**
     * Only the first position is a header; for example, position 0 gives HEADER and position 1
     * gives ITEM, and onCreateViewHolder builds the item holder for any type other than HEADER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 ->
                HEADER
            else -> ITEM
        }
    }
}

/*
 * Drives a RecyclerView of header, news, video and ad rows from a list the caller passes in and
 * that the adapter changes directly. getItemViewType picks a row kind from each item's header and
 * ads flags plus the videoMode and headerEnabled settings. onCreateViewHolder builds the matching
 * holder and wires its click to OnNewsItemClickListener, and onBindViewHolder fills it from the
 * item at that position. clearList and updateList change the shared list in place and then refresh
 * the whole view, so the caller's list and the adapter show the same contents.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.listen
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ItemNewsBinding
import com.talvafen.panther.sdk.databinding.ItemVideoBinding
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse

/**
 * Feeds news or video rows from a shared, mutable list that clearList and updateList change in
 * place.
 */
class NewsAdapter(
    private val items: ArrayList<NewsItemResponse>,
    private val newsItemClickListener: OnNewsItemClickListener,
    private val lockItemClickListener: OnLockItemClickListener,
    private val showTags: Boolean,
    private val videoMode: Boolean,
    private val headerEnabled: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct from one another.
     */
    private val headerViewType = 0
    private val newsItemViewType = 1
    private val videoItemViewType = 2
    private val adsItemViewType = 3
    private val adsVideoItemViewType = 4
    /**
     * Read once when the adapter is built, with an empty-string default, and handed to every view
     * holder; a later change to the preference is not seen by this adapter.
     */
    private val userType: String? = BALSharedPreferencesManager.getPreference("user_type", "")

    fun asDouble(value: Int): Double = value.toDouble()

    /**
     * Empties the caller's own ArrayList, since items is the same instance passed to the
     * constructor, and then redraws every row.
     */
    fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Checks run in order and the first match wins. A header item becomes a header row only when
     * headerEnabled is true; otherwise it falls through like any other item. Example: with
     * videoMode true and headerEnabled false, a header that is not an ad yields videoItemViewType;
     * with both false it yields newsItemViewType. Ad items map to adsVideoItemViewType or
     * adsItemViewType depending on videoMode.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position]?.isHeader() == true && headerEnabled) {
            headerViewType
        } else if (videoMode && items[position]?.isAdsItem() == false) {
            videoItemViewType
        } else if (items[position]?.isAdsItem() == true && !videoMode) {
            adsItemViewType
        } else if (items[position]?.isAdsItem() == true && videoMode) {
            adsVideoItemViewType
        } else {
            newsItemViewType
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own view type decides the cast, so each branch casts to the class that
        // onCreateViewHolder built for that type.
        val viewType = holder.itemViewType
        if (viewType == newsItemViewType) {
            if (items[position] != null) (holder as NewsItemAdapterViewHolder).bind(items[position]!!)
        } else if (viewType == headerViewType) {
            if (items[position] != null) (holder as NewsHeaderAdapterViewHolder).bind(items[position]!!)
        } else if (viewType == videoItemViewType) {
            if (items[position] != null) (holder as NewsVideoItemAdapterViewHolder).bind(items[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        holder = if (viewType == headerViewType) {
            val view =
                if (videoMode) LayoutInflater.from(parent.context).inflate(R.layout.item_video_header, parent, false)
                else LayoutInflater.from(parent.context).inflate(R.layout.item_news_header, parent, false)
            // The header click ignores the reported position and always sends items[0], so the
            // header is expected to be the first item in the list.
            NewsHeaderAdapterViewHolder(view, showTags, videoMode, false, userType = userType).listen { position, _ ->
                items[0]?.let { newsItemClickListener.onNewsItemClick(it) }
            }
        } else if (viewType == newsItemViewType) {
            val binding: ItemNewsBinding =
                ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The size check keeps a click from indexing past the end of the list, for example
            // after clearList has emptied it.
            NewsItemAdapterViewHolder(binding, false, userType = userType).listen { pos, _ ->
                if (pos < items.size)
                    items[pos]?.let { newsItemClickListener.onNewsItemClick(it) }
            }
        } else {
            // Reached for videoItemViewType and also for both ad types, so ad rows are built with
            // the video row binding.
            val binding: ItemVideoBinding =
                ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewsVideoItemAdapterViewHolder(binding, userType = userType).listen { pos, _ ->
                if (pos < items.size)
                    items[pos]?.let { newsItemClickListener.onNewsItemClick(it) }
            }
        }
        return holder
    }

    /**
     * Appends only when the incoming list is non-empty and its first element is not already in
     * items, using equals. Example: if the same page of 10 items arrives twice, the second call
     * finds list[0] already present and adds nothing, so the size stays 10. Only the first element
     * is checked, so later duplicates in a new page are still added.
     */
    fun updateList(list: ArrayList<NewsItemResponse>) {
        if (list.isNotEmpty() && !items.contains(list[0])) {
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Screen width divided by the receiver, multiplied by 100.
     */
    private fun Int.getScreenWidthPercent(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        return (width / asDouble(this) * 100).toInt()
    }

    private fun scaleToDp(context: Context, divisor: Int, originalValue: Int) = run {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        val coefficient = asDouble(width) / divisor
        BALDensityUtils.pxToDp((coefficient * originalValue).toFloat())
    }

    /**
     * Called from the click handler of every header, news and video row with that row's item, or
     * with items[0] for a header.
     */
    interface OnNewsItemClickListener {
        fun onNewsItemClick(item: NewsItemResponse)
    }

    interface OnLockItemClickListener {
        fun onLockItemClick(item: NewsItemResponse)
    }
}

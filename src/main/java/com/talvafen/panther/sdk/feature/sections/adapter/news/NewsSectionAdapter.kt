/*
 * Feeds a fixed list of highlights to a RecyclerView, using one card size for the whole list. The
 * viewType given at construction is returned for every position, so onCreateViewHolder inflates
 * either small or medium holders. onBindViewHolder then casts to the matching class before binding
 * each item with the shared timeline. A click on any holder goes back to highlightClickListener
 * with the item at the clicked position.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.SectionTypes
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.listen
import com.talvafen.panther.sdk.databinding.ItemMediumListNewsBinding
import com.talvafen.panther.sdk.databinding.ItemSmallListNewsBinding
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener

class NewsSectionAdapter(
    val highlightClickListener: OnSectionItemClickListener,
    val news: List<DisplayHighlight>,
    val viewType: Int,
    val timeLine: TimeLine? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @Suppress("UNUSED")
        fun mapSectionTypeToNewsSectionType(sectionType: Int) =
            when (sectionType) {
                SectionTypes.LIST_SMALL_TYPE.ordinal -> NEWS_SMALL_TYPE
                SectionTypes.LIST_MEDIUM_TYPE.ordinal -> NEWS_MEDIUM_TYPE
                else -> NEWS_SMALL_TYPE
            }

        const val NEWS_SMALL_TYPE = 0
        const val NEWS_MEDIUM_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount() = news.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because creation and binding both test the same viewType; any value
        // other than 0 takes the medium branch in both methods.
        if (getItemViewType(position) == NEWS_SMALL_TYPE)
            (holder as NewsListSmallViewHolder).bind(news[position], timeLine)
        else
            (holder as NewsListMediumViewHolder).bind(news[position], timeLine)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == NEWS_SMALL_TYPE) {
            val binding = ItemSmallListNewsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // The lambda looks up news at the position that listen passes in, so the clicked item
            // is read from the list when the click happens.
            NewsListSmallViewHolder(binding).listen { pos, _ ->
                highlightClickListener.onItemClick(news[pos])
            }
        } else {
            val binding = ItemMediumListNewsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            NewsListMediumViewHolder(binding).listen { pos, _ ->
                highlightClickListener.onItemClick(news[pos])
            }
        }
}

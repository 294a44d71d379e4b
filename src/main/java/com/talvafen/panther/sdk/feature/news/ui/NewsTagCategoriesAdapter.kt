/*
 * Renders each entry of tagsList as a button in a RecyclerView and colors it by that entry's isSet
 * flag. A click hands the tag to tagsChangeListener and then redraws every row. The adapter never
 * flips isSet itself, so a new highlight appears only if setSelectedItem runs, for example inside
 * the listener, before that redraw.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.R
import com.google.android.material.button.MaterialButton

class NewsTagCategoriesAdapter(
    private val context: Context,
    private val tagsList: List<NewsTagViewData>,
    private val tagsChangeListener: TagsChangeListener
) :
    RecyclerView.Adapter<NewsTagCategoriesAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagButton: MaterialButton

        init {
            tagButton = view.findViewById(com.talvafen.panther.sdk.R.id.tagButtonId)
        }
    }

    /**
     * Marks every entry whose id equals tag.id and clears all others, so entries with duplicate
     * ids are highlighted together. It does not notify the RecyclerView, so rows change only after
     * a later rebind.
     */
    fun setSelectedItem(tag: NewsTagViewData) {
        for (i in tagsList.indices) {
            if (tag.id == tagsList[i].id)
                tagsList[i].isSet = true
            else {
                tagsList[i].isSet = false
            }
        }
    }

    private fun onTagClicked(news: NewsTagViewData, view: View) {
        tagsChangeListener.onNewsTagChanged(news)
        // Rebinds all rows so their colors match any isSet changes the listener made.
        notifyDataSetChanged()
    }

    fun createOnClickListener(news: NewsTagViewData): View.OnClickListener {
        return View.OnClickListener { onTagClicked(news, it) }
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tagsList[position]
        holder.tagButton.text = tag.toString()
        if (tagsList[position].isSet) {
            holder.tagButton.strokeColor = context.getColorStateList(R.color.balAccent)
            holder.tagButton.setTextColor(context.getColorStateList(R.color.balAccent))
        } else {
            holder.tagButton.strokeColor =
                context.getColorStateList(com.talvafen.panther.sdk.R.color.balTextMutedColor)
            holder.tagButton.setTextColor(context.getColorStateList(com.talvafen.panther.sdk.R.color.balTextColor))
        }

        // Set on every bind because recycled holders would otherwise keep the tag from their
        // previous position.
        holder.tagButton.setOnClickListener(createOnClickListener(tag))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(com.talvafen.panther.sdk.R.layout.news_tag_item, parent, false)
        return ViewHolder(view)
    }

    interface TagsChangeListener {
        fun onNewsTagChanged(tag: NewsTagViewData)
    }
}

/*
 * Shows a timeline section as a header with an optional title above a vertical list of menu
 * highlights. The base view handles the section first, then its items are sorted using timeLine
 * into mainMenus. An empty result hides the whole header; otherwise the title is set and a new
 * MainAdapter is bound to the recycler view.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderMainLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.adapter.MainAdapter
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper

class MenuSectionView(context: Context) : BALSectionsView(context) {
    /**
     * Inflated and attached to this view at construction, so it exists before setup is called.
     */
    private val headerBinding: HeaderMainLayoutBinding =
        HeaderMainLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setup runs and is replaced on each call.
     */
    var mainMenus: ArrayList<DisplayHighlight>? = null

    override fun setup(section: Section) {
        super.setup(section)
        // Throws if section.items is null.
        mainMenus = HighlightListHelper.sortHighlights(context, section.items!!, timeLine)
        if (mainMenus.isNullOrEmpty()) {
            headerBinding.root.gone()
        } else {
            headerBinding.root.visible()
            // An empty title hides the title view even when showTitle() is true.
            if (showTitle() && !section.title.isNullOrEmpty()) {
                headerBinding.txtTitleHigh.text = section.title
                headerBinding.txtTitleHigh.visibility = View.VISIBLE
            } else {
                headerBinding.txtTitleHigh.visibility = View.GONE
            }
            // A new adapter is built on each call, so calling setup again replaces the list rather
            // than adding to it.
            val adapter = MainAdapter(this, isDeviceConnected)
            adapter.mainMenus = mainMenus!!
            val llm = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            headerBinding.menuRecyclerView.layoutManager = llm
            headerBinding.menuRecyclerView.adapter = adapter
        }
    }
}

/*
 * Lists DisplayHighlight menu entries as BALCellLabelView rows and hands the tapped entry to
 * highlightClickListener. Each row is drawn enabled or offline according to isDeviceConnected,
 * which is fixed at construction.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.extensions.enableElement
import com.talvafen.commons.extensions.offlineElement
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener

class MainAdapter(
    val highlightClickListener: OnSectionItemClickListener,
    val isDeviceConnected: Boolean
) : RecyclerView.Adapter<MainAdapter.LegalHolder>() {
    /**
     * This list is read both at bind and at click time. The adapter never calls notify itself, so
     * code that replaces or edits this list must call a notify method.
     */
    var mainMenus: ArrayList<DisplayHighlight> = arrayListOf()

    override fun getItemCount(): Int {
        return mainMenus.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalHolder {
        return LegalHolder(BALCellLabelView(parent.context).apply { selectable() })
    }

    override fun onBindViewHolder(holder: LegalHolder, position: Int) {
        val item = mainMenus[position]
        (holder.itemView as BALCellLabelView).apply {
            if (isDeviceConnected) enableElement() else offlineElement()
            setText(item.title ?: "")
            setRightView(R.drawable.ic_arrow_right)
        }
    }

    inner class LegalHolder(itemView: BALCellLabelView) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // A holder reports NO_POSITION when it is no longer tied to an item, for example
                // after a removal before the next layout, so it cannot index mainMenus.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                highlightClickListener.onItemClick(mainMenus[adapterPosition])
            }
        }
    }
}

/*
 * Shows the timeline's legal links in a vertical RecyclerView inside an inflated header layout.
 * setLegalMenus must be called before setup, because setup reads the stored list once and builds a
 * fresh LegalAdapter from a copy of it. Links set later are not shown until setup runs again.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderLegalLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.adapter.LegalAdapter

/**
 * Vertical list of the legal links (imprint, privacy, terms) held by the timeline. The links are
 * handed in through setLegalMenus; a tap goes through the base view's item click handling.
 */
class LegalSectionView(context: Context) : BALSectionsView(context) {
    private val headerBinding: HeaderLegalLayoutBinding =
        HeaderLegalLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts empty, so a setup with no earlier setLegalMenus call hides the block.
     */
    private var legalMenus: ArrayList<DisplayHighlight> = ArrayList()

    fun setLegalMenus(menus: ArrayList<DisplayHighlight>) {
        legalMenus = menus
    }

    override fun setup(section: Section) {
        super.setup(section)
        // With no links the whole block is hidden rather than left as an empty list.
        if (legalMenus.isEmpty()) {
            headerBinding.root.gone()
            return
        }
        headerBinding.root.visible()
        val adapter = LegalAdapter(this, isDeviceConnected)
        // The adapter gets its own copy, so later changes to the stored list do not reach the rows
        // already shown.
        adapter.legalMenus = ArrayList(legalMenus)
        headerBinding.rvChildLegal.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        headerBinding.rvChildLegal.adapter = adapter
    }
}

/*
 * Shows the static header layout as a section; setup passes the section to the base class and
 * fills nothing in the layout.
 */
package com.talvafen.panther.sdk.feature.sections

import android.content.Context
import android.view.LayoutInflater

import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderLayoutBinding

class HeaderSectionView(context: Context) : BALSectionsView(context) {

    private val binding = HeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    override fun setup(section: Section) {
        super.setup(section)
        binding.root
    }
}

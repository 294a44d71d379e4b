/*
 * Binds one highlight into an inflated card layout each time setup runs. The section items are
 * ordered by HighlightListHelper.sortHighlights with the base view's timeLine, and only the head
 * of that order is used. The card root and this view are hidden or shown together, so no blank
 * space remains.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.NewSuperHighlightBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper

/**
 * One large card for the first highlight of the section: its cover image with its title below. A
 * tap opens the highlight through the base view's click handling.
 */
class NewSuperHighlightSectionView(context: Context) : BALSectionsView(context) {
    private val binding: NewSuperHighlightBinding =
        NewSuperHighlightBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setup(section: Section) {
        super.setup(section)
        // A null items list is treated as empty, which gives a null first highlight and so a
        // hidden card.
        val highlight = HighlightListHelper.sortHighlights(context, section.items ?: arrayListOf(), timeLine)
            .firstOrNull()
        // Only the first item is shown, and an invalid one hides the whole card.
        if (highlight == null || !isValidHighlight(highlight)) {
            binding.root.gone()
            visibility = View.GONE
            return
        }
        binding.root.visible()
        visibility = View.VISIBLE
        binding.mixerName.text = highlight.title
        // The download progress indicator of the card layout is always hidden in this view.
        binding.progressDownload.gone()
        Glide.with(context).load(highlight.imageUrl).centerCrop().into(binding.coverImageBack)
        binding.mixerItem.setOnClickListener { onItemClick(highlight) }
    }
}

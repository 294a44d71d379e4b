/*
 * Renders a section of social links as a centered, wrapping grid of items, with the section title
 * above when allowed. The caller may preset socialMenus, and setup fills it from the section's
 * items only when it is an empty list. When it is null, nothing below the base setup runs. Each
 * setup call builds a new SocialAdapter and FlexboxLayoutManager for the header's list, and item
 * taps come back through onSocialClick.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.timeline.DisplaySocial
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.commons.utils.VerticalSpaceItemDecoration
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderSocialLayoutBinding
import com.talvafen.panther.sdk.feature.sections.adapter.SocialAdapter
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

internal class SocialSectionView(
    context: Context
) : BALSectionsView(context), SocialAdapter.OnSocialItemClickListener {
    var socialMenus: List<DisplaySocial>? = null
    private var headerBinding: HeaderSocialLayoutBinding = HeaderSocialLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val spacing = resources.getDimensionPixelSize(R.dimen.balMarginLarge)
    private val spacingDecoration = VerticalSpaceItemDecoration(spacing, true)

    override fun setup(section: Section) {
        super.setup(section)
        // A null list is left as is, so the let block below skips all rendering.
        if (socialMenus?.isEmpty() == true) {
            socialMenus = HighlightListHelper.mapSectionItemsToDisplaySocial(section.items)
        }
        socialMenus?.let { highlights ->
            if (showTitle() && !section.title.isNullOrEmpty()) {
                headerBinding.txtTitleHigh.text = section.title
                headerBinding.txtTitleHigh.visibility = VISIBLE
            } else {
                headerBinding.txtTitleHigh.visibility = GONE
            }
            // The adapter gets its own copy of the list, so later changes to socialMenus reach it
            // only when setup runs again.
            val adapter =
                SocialAdapter(this@SocialSectionView, isDeviceConnected).apply {
                    this.socialMenus = ArrayList(highlights)
                }
            val layoutManager =
                FlexboxLayoutManager(context, FlexDirection.ROW)
            layoutManager.justifyContent = JustifyContent.CENTER
            headerBinding.rvChildSocial.layoutManager = layoutManager
            headerBinding.rvChildSocial.adapter = adapter
            // For example, six items get the extra spacing while five do not.
            val size = socialMenus?.size
            // More than five items get the spacing decoration, applied only once.
            if (size != null && size > 5) {
                spacingDecoration.applyDecorationOnce(headerBinding.rvChildSocial)
            }
        }
    }

    /**
     * Opens the tapped item's externalUrl from the hosting activity.
     */
    override fun onSocialClick(displayHighlight: DisplaySocial) {
        BALLinkUtils.openExternalLink(activity, displayHighlight.externalUrl)
    }
}

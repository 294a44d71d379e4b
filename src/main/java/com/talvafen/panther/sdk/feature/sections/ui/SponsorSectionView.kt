/*
 * Shows a sponsor image that opens the sponsor's link when tapped. The caller sets sponsorImage
 * and sponsorUrl before setup, which applies whichever is non-null.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderSponsorLayoutBinding

internal class SponsorSectionView(context: Context) : BALSectionsView(context) {
    private var headerBinding: HeaderSponsorLayoutBinding =
        HeaderSponsorLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Drawable resource id; when it is null, setup leaves the image view unchanged.
     */
    var sponsorImage: Int? = null
    var sponsorUrl: String? = null

    override fun setup(section: Section) {
        super.setup(section)
        sponsorImage?.let { headerBinding.imgSponsor.setImageResource(it) }
        // The listener covers the whole section view. With a null URL no listener is set, but one
        // from an earlier setup stays.
        sponsorUrl?.let { url -> setOnClickListener { clickedView -> openSponsorLink(url, clickedView) } }
    }

    private fun openSponsorLink(url: String, clickedView: View) {
        BALLinkUtils.openExternalLink(activity, url)
    }
}

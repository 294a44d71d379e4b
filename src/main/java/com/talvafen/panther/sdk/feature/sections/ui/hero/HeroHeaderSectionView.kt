/*
 * Binds the first section item into a hero header layout each time setup runs. The image comes
 * from the landscape URL, falling back to the plain image URL. The logo and the click listener are
 * both reset on every call, so a reused view does not keep the previous item's logo or link.
 */
package com.talvafen.panther.sdk.feature.sections.ui.hero

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeroHeaderLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible

/**
 * The header image at the top of a screen, with an optional logo over it, taken from the
 * section's first item. A tap opens the item's target URL when it has one. The section after it
 * is drawn transparent by SectionAdapter, so the image blends into it.
 */
class HeroHeaderSectionView(context: Context) : BALSectionsView(context) {
    private val binding: HeroHeaderLayoutBinding =
        HeroHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setup(section: Section) {
        super.setup(section)
        val item = section.items?.firstOrNull()
        // For example, a null landscape URL with image_url set uses image_url. An empty landscape
        // string is not null, so it is kept and then hides the header.
        val imageUrl = item?.image_landscape_url ?: item?.image_url
        if (item == null || imageUrl.isNullOrEmpty()) {
            binding.heroHeaderContainer.gone()
            return
        }
        binding.heroHeaderContainer.visible()
        // The loading placeholders are hidden once a real image is about to load.
        binding.heroHeaderShimmer.gone()
        binding.heroHeaderShimmerPlaceholder.gone()
        Glide.with(context).load(imageUrl).centerCrop().into(binding.heroHeaderImageView)
        if (item.logo_url.isNullOrEmpty()) {
            binding.heroHeaderLogoImageView.visibility = View.GONE
        } else {
            binding.heroHeaderLogoImageView.visibility = View.VISIBLE
            Glide.with(context).load(item.logo_url).into(binding.heroHeaderLogoImageView)
        }
        val targetUrl = item.target_url
        if (targetUrl.isNullOrEmpty()) {
            // Clearing the listener drops a link set by an earlier setup.
            binding.heroHeaderImageView.setOnClickListener(null)
        } else {
            binding.heroHeaderImageView.setOnClickListener {
                BALLinkUtils.openExternalLink(activity, targetUrl)
            }
        }
    }
}

/*
 * Converts either section items or remote news highlights into HeroItem values. showItems then
 * installs a ViewPager2 adapter, a page change callback and, when there is more than one slide, a
 * horizontal thumbnail strip. The callback and the thumbnail taps both end in bindContent, which
 * reads the items field, marks the thumbnail, and rebinds the logo, title, lead text and buttons
 * for that position. Taps on slides and buttons go through onButtonClick and openItem to either an
 * external link or the base view's onItemClick.
 */
package com.talvafen.panther.sdk.feature.sections.ui.hero

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.HeroButton
import com.talvafen.commons.api.pojo.response.timeline.HeroItem
import com.talvafen.commons.api.pojo.response.timeline.Highlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeroSliderLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper

/**
 * Pager of large hero slides with a thumbnail strip below. The content block (logo, title, lead
 * text and up to two buttons) follows the current slide. Slides come from the section items, or
 * for a remote section from its articles, fetched once and cached in RemoteNewsHelper.
 */
class HeroSliderSectionView(context: Context) : BALSectionsView(context) {
    private val binding: HeroSliderLayoutBinding =
        HeroSliderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The slides currently shown. bindContent indexes into this list, so it must be replaced
     * before any page callback for the new slides fires.
     */
    private var items: List<HeroItem> = emptyList()
    private var thumbnailAdapter: HeroThumbnailAdapter? = null
    /**
     * Kept so that the callback from an earlier showItems can be unregistered; otherwise every
     * setup would add another listener.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun setup(section: Section) {
        super.setup(section)
        if (section.isRemoteSection) {
            val cached = RemoteNewsHelper.getRemoteNewsForSection(section.id)
            if (cached != null) {
                showItems(cached.map { it.toHeroItem() })
            } else {
                binding.heroSliderContainer.gone()
                binding.heroShimmer.visible()
                binding.heroShimmer.startShimmer()
                getRemoteNews(
                    onSuccess = { showItems(it.map { highlight -> highlight.toHeroItem() }) },
                    onError = { showItems(emptyList()) }
                )
            }
        } else {
            showItems(section.items.orEmpty().map { it.toHeroItem() })
        }
    }

    private fun showItems(heroItems: List<HeroItem>) {
        binding.heroShimmer.hideShimmer()
        binding.heroShimmer.gone()
        // Set before the empty check, so an empty result also clears the old slides, and
        // bindContent then ignores any stale position.
        items = heroItems
        if (heroItems.isEmpty()) {
            binding.heroSliderContainer.gone()
            return
        }
        binding.heroSliderContainer.visible()

        // The click lambda captures heroItems, the list of this call, not the items field.
        binding.heroViewPager.adapter = HeroSlideAdapter(heroItems) { position -> openItem(heroItems[position]) }
        pageCallback?.let { binding.heroViewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bindContent(position)
            }
        }
        pageCallback = callback
        binding.heroViewPager.registerOnPageChangeCallback(callback)

        // A single slide needs no thumbnails to pick from.
        if (heroItems.size > 1) {
            // Tapping a thumbnail pages smoothly, and the page callback then rebinds the content.
            val adapter = HeroThumbnailAdapter(heroItems) { position ->
                binding.heroViewPager.setCurrentItem(position, true)
            }
            thumbnailAdapter = adapter
            binding.heroThumbnailRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.heroThumbnailRecyclerView.adapter = adapter
            binding.heroThumbnailRecyclerView.visible()
        } else {
            thumbnailAdapter = null
            binding.heroThumbnailRecyclerView.gone()
        }
        // Binds the content for the starting page directly. coerceIn keeps the pager's current
        // item in range; for example, current item 4 with 3 slides binds position 2.
        bindContent(binding.heroViewPager.currentItem.coerceIn(0, heroItems.size - 1))
    }

    private fun bindContent(position: Int) {
        // A position outside the list does nothing.
        val item = items.getOrNull(position) ?: return
        thumbnailAdapter?.setSelectedPosition(position)
        // The strip scrolls only when thumbnails exist, which means two or more slides.
        thumbnailAdapter?.let { binding.heroThumbnailRecyclerView.smoothScrollToPosition(position) }

        if (item.logoUrl.isNullOrEmpty()) {
            binding.heroLogoImageView.visibility = View.GONE
        } else {
            binding.heroLogoImageView.visibility = View.VISIBLE
            Glide.with(context).load(item.logoUrl).into(binding.heroLogoImageView)
        }
        binding.heroTitleTextView.text = item.title
        binding.heroTitleTextView.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.heroLeadTextView.text = item.leadText
        binding.heroLeadTextView.visibility = if (item.leadText.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Only the first two buttons are shown and further entries are ignored. The container
        // hides when the list is null or empty.
        val buttons = item.buttons.orEmpty()
        bindButton(binding.heroPrimaryButton, buttons.getOrNull(0), item)
        bindButton(binding.heroSecondaryButton, buttons.getOrNull(1), item)
        binding.heroButtonContainer.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindButton(button: MaterialButton, heroButton: HeroButton?, item: HeroItem) {
        if (heroButton == null) {
            button.gone()
            return
        }
        button.visible()
        button.text = heroButton.label
        button.setOnClickListener { onButtonClick(heroButton, item) }
    }

    /**
     * Link actions open the button's URL; the others open the button's target, or the slide's own
     * target when the button names none.
     */
    private fun onButtonClick(button: HeroButton, item: HeroItem) {
        when {
            // A button counts as a link when its action is open-link or open-url, or its target
            // type is URL. Its own url is used, falling back to the slide's targetUrl.
            button.action == HeroButton.ACTION_OPEN_LINK || button.action == HeroButton.ACTION_OPEN_URL ||
                button.targetType == HeroButton.TARGET_TYPE_URL ->
                BALLinkUtils.openExternalLink(activity, button.url ?: item.targetUrl)
            // The copy clears targetUrl, because openItem prefers a URL and would otherwise open
            // the slide's link instead of the button's target.
            button.targetId != null ->
                openItem(item.copy(targetId = button.targetId, type = button.targetType ?: item.type, targetUrl = null))
            else -> openItem(item)
        }
    }

    /**
     * A slide with a target URL opens it as a link; one with a target id opens that article or
     * playlist through the base view's item click handling.
     */
    private fun openItem(item: HeroItem) {
        val targetId = item.targetId
        when {
            // A URL wins over a target id; with neither, the tap does nothing.
            !item.targetUrl.isNullOrEmpty() -> BALLinkUtils.openExternalLink(activity, item.targetUrl)
            // Only article slides get articleId, set equal to the target id. A missing type or
            // title is passed as an empty string.
            targetId != null -> onItemClick(
                DisplayHighlight(
                    id = targetId,
                    type = item.type ?: "",
                    title = item.title ?: "",
                    imageUrl = item.imageUrl,
                    articleId = if (item.type == HeroItem.TYPE_ARTICLE) targetId else null
                )
            )
        }
    }

    /**
     * Section highlights keep their own type and buttons; remote articles get neither.
     */
    private fun Highlight.toHeroItem(): HeroItem = HeroItem(
        id = id,
        targetId = target_id,
        targetUrl = target_url,
        type = type,
        buttons = buttons,
        imageUrl = image_url,
        logoUrl = logo_url,
        title = title,
        leadText = lead_text,
        imageLandscapeUrl = image_landscape_url,
        imageSquareUrl = image_square_url,
        imageOrientation = image_orientation,
        scalingAnchor = scaling_anchor,
        backgroundColor = background_color
    )

    /** Remote articles become article slides whose lead text is the article subtitle. */
    private fun DisplayHighlight.toHeroItem(): HeroItem = HeroItem(
        id = id.toString(),
        targetId = articleId ?: id,
        targetUrl = externalUrl,
        type = HeroItem.TYPE_ARTICLE,
        imageUrl = imageUrl,
        title = title,
        leadText = subTitle
    )
}

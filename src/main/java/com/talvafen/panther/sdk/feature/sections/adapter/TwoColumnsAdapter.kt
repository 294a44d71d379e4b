/*
 * Binds each DisplayHighlight in items to a recycled card that shows a cover image, sponsor,
 * title, subtitle, genre or live tag, badges and lock state. onCreateViewHolder inflates one card
 * layout, and onBindViewHolder hands the item at that position to ItemHolder.setData. Clicks read
 * items again at the holder's current position, so items must hold the same list that was last
 * bound. Badge, offline and lock state are only set when a timeLine is given; playable items then
 * take that state from the timeline playlist at the item's indexInParentList.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.databinding.CategoryItemLayoutBinding
import com.talvafen.panther.sdk.databinding.CategoryNewItemBinding
import com.talvafen.panther.sdk.databinding.ViewNewBadgeBinding
import com.talvafen.panther.sdk.databinding.ViewOfflineBadgeBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide
import app.bridge.case_

/**
 * View layout for a [DisplayHighlight] item
 */
class TwoColumnsAdapter(
    val clickListener: OnSectionItemClickListener,
    val context: Context,
    val hideGenre: Boolean = false,
    val timeLine: TimeLine? = null,
    val isConnected: Boolean = true
) : RecyclerView.Adapter<TwoColumnsAdapter.ItemHolder>() {

    /**
     * Read at bind time and at click time; assigning a new list needs a RecyclerView notify call
     * before rows and clicks reflect it.
     */
    var items: ArrayList<DisplayHighlight> = arrayListOf()

    /**
     * Computed once when the adapter is built; setData passes it to UserTypeUtils.isItemUnlocked
     * to decide the sponsor tag.
     */
    private val userType: String? = case_.a(BALSharedPreferencesManager.Companion, "user_type", "")

    inner class ItemHolder(newItemBinding: CategoryNewItemBinding) :
        BaseSectionViewHolder(newItemBinding.root) {
        private val binding = CategoryItemLayoutBinding.bind(newItemBinding.root)
        private val newBadgeBinding =
            ViewNewBadgeBinding.bind(binding.newBadgeView.root)
        private val offlineBadgeBinding =
            ViewOfflineBadgeBinding.bind(binding.offlineBadgeView.root)
        val overImageContainer = binding.overImageContainer
        val coverImageView = binding.coverImageIV
        val titleView = binding.titleTV
        val subtitleView = binding.subtitleTV
        val genreView = binding.genreTV
        val newBadgeText = newBadgeBinding.newBadge
        val offlineBadge = offlineBadgeBinding.offlineBadge
        val lockView = binding.lockImageView
        val premiumLockView = binding.premiumLockImageView
        val premiumUnlockView = binding.premiumUnlockImageView
        val liveTagSuperView: TextView = binding.liveTagSuperTV

        init {
            itemView.setOnClickListener {
                // A holder that is being removed has no position, and indexing items with it would
                // throw, so the click is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener.onItemClick(items[bindingAdapterPosition])
            }
        }

        fun setData(item: DisplayHighlight) {

            // The og image is preferred; imageUrl is only used when ogImageUrl is null.
            Glide.with(context)
                .load(item.ogImageUrl ?:item.imageUrl)
                .shimmerCoverImage(context).into(coverImageView)

            // sponsors
            binding.sponsorContainer.setupSponsor(item.sponsorImage,
                item.sponsorLink,
                item.sponsorTitle, hashFrom = item.id)

            titleView.text = item.title
            subtitleView.text = item.subTitle
            // A null or empty title hides the view.
            titleView.isVisible = item.title?.isNotEmpty() == true

            // Only a non-null empty subtitle is hidden; a null subtitle leaves the view visible.
            if (item.subTitle?.isEmpty() == true) {
                subtitleView.gone()
            } else {
                subtitleView.isVisible = true
            }

            // Playable items never show the genre line; only the live tag may replace it, as
            // decided by showLiveIndicator for the item type and connection state.
            if (item.isPlayable == true) {
                if (showLiveIndicator(item.type, isConnected)) {
                    genreView.gone()
                    liveTagSuperView.visible()
                } else {
                    genreView.gone()
                    liveTagSuperView.gone()
                }
            } else {
                liveTagSuperView.gone()
                // Non-playable items show the category and published date in genreView instead.
                DisplayHighlightUtils.showCategoryAndDate(
                    item.genre, item.publishedDate,
                    genreView,
                    context
                )
            }

            // Clips the image container's children to its outline shape.
            overImageContainer.clipToOutline = true

            // With no timeline, the badges, offline mode and lock views are left as they are.
            timeLine?.let { timeline ->
                if (item.isPlayable == true) {
                    // The index must fall inside playlists. For example, with 3 playlists, only
                    // indexes 0 to 2 are used; -1 or 3 skip all badge and lock setup.
                    if (timeline.playlists.isNotEmpty() && item.indexInParentList > -1 && item.indexInParentList < timeline.playlists.size) {
                        val playlist = timeline.playlists[item.indexInParentList]

                        setupOfflineBadge(context, playlist.id, offlineBadge)
                        setupNewBadge(playlist.new, newBadgeText)

                        setupOfflineMode(context, playlist.id, isConnected) {
                            // Same position guard as the item click, for the offline-mode
                            // callback.
                            if (adapterPosition == RecyclerView.NO_POSITION) return@setupOfflineMode
                            clickListener.onItemClick(items[adapterPosition])
                        }

                        setupLock(
                            lockView,
                            premiumLockView,
                            premiumUnlockView,
                            playlist.accessLevel,
                            binding.root,
                            UserTypeUtils.generatePayloadBasedOnType(timeline, item)
                        )
                    }
                } else {
                    // Non-playable items have no playlist, so both badges are hidden, and offline
                    // mode gets a null id.
                    newBadgeText.visibility = View.GONE
                    offlineBadge.visibility = View.GONE

                    setupOfflineMode(context, null, isConnected) {
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setupOfflineMode
                        clickListener.onItemClick(items[adapterPosition])
                    }

                    setupLock(
                        lockView,
                        premiumLockView,
                        premiumUnlockView,
                        item.accessLevel,
                        binding.root,
                        UserTypeUtils.generatePayloadBasedOnType(timeline, item)
                    )
                }
            }

            // sponsor tag
            var shouldSponsorOnTop = UserTypeUtils.isItemUnlocked(userType, item.accessLevel) && item.isSponsored == true

            // The tag shows only for unlocked, sponsored items. The margin rule depends on whether
            // the live tag is absent.
            SponsorTagUtils.setupSponsorTagWithMarginCondition(
                tvMarkerAds = binding.tvMarkerAds,
                normalMargin = 4,
                condition = !showLiveIndicator(item.type, isConnected),
                visible = shouldSponsorOnTop)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(
            CategoryNewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // The position comes from RecyclerView and is within 0 until items.size.
        holder.setData(items[position])
    }
}

/*
 * Shows a horizontal row of highlight cards, each with a square cover sized from the screen width,
 * a title, a subtitle, a live tag or genre line, a sponsor tag and, when a TimeLine is given,
 * offline, new and lock state. RecyclerView binds each entry of items into an ItemHolder, which
 * extends BaseSectionViewHolder to reuse its lock, badge and offline helpers. For playable items
 * the lock and offline data come from the playlist in timeLine.playlists at indexInParentList; for
 * the others they come from the item itself. Taps post a CarouselStateEvent keyed by sectionId
 * before reaching clickListener.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.commons.events.CarouselStateEvent
import com.talvafen.panther.sdk.databinding.HorizontalSliderItemBinding
import com.talvafen.panther.sdk.databinding.ViewNewBadgeBinding
import com.talvafen.panther.sdk.databinding.ViewOfflineBadgeBinding
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class HorizontalSliderAdapter(
    val clickListener: OnSectionItemClickListener,
    val context: Context,
    val screenWidth: Int,
    val timeLine: TimeLine? = null,
    val isConnected: Boolean = true,
    val sectionId : String = ""
) :
    RecyclerView.Adapter<HorizontalSliderAdapter.ItemHolder>() {

    /**
     * Read by getItemCount, by binding and by the click handlers; nothing here calls notify after
     * it changes, so whoever edits or replaces it must.
     */
    var items: ArrayList<DisplayHighlight> = ArrayList()

    override fun getItemCount(): Int = items.size
    /**
     * Read once when the adapter is built and used only for the sponsor-ad check; setupLock reads
     * the preference again on each bind.
     */
    private val userType = BALSharedPreferencesManager.getString("user_type", "")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            HorizontalSliderItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class ItemHolder(private val binding: HorizontalSliderItemBinding) :
        BaseSectionViewHolder(binding.root) {

        private val newBadgeBinding = ViewNewBadgeBinding.bind(binding.newBadgeView.root)
        private val offlineBadgeBinding = ViewOfflineBadgeBinding.bind(binding.newOfflineView.root)

        init {
            itemView.setOnClickListener {
                // The position is read at click time because holders are recycled across rows;
                // NO_POSITION, for a removed or not yet laid out row, drops the click.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                EventBus.getDefault().post(CarouselStateEvent(key = sectionId, position = bindingAdapterPosition))
                clickListener.onItemClick(items[bindingAdapterPosition])


            }
        }

        fun setData(item: DisplayHighlight) {
            /**
             * Show Cover Image as a square taking 3/7 of the available width
             */
            var widthAndHeight =
                (screenWidth - (context.resources.getDimensionPixelSize(R.dimen.balMarginLarge) * 2)) * 3 / 7

            binding.coverImageIV.apply {
                layoutParams.height = widthAndHeight
                layoutParams.width = widthAndHeight
            }
            // ogImageUrl wins, and imageUrl is used only when it is null.
            Glide.with(context)
                .load(item.ogImageUrl ?: item.imageUrl)
                .shimmerPlaceHolder(context)
                .into(binding.coverImageIV)


            binding.sponsorContainer.setupSponsor(
                sponsorLogo = item.sponsorImage,
                sponsorLink = item.sponsorLink,
                sponsorName = item.sponsorTitle,
                hashFrom = item.id
            )

            binding.titleTV.apply {
                text = item.title
                // Hidden when the title is null or empty.
                isGone = (item.title ?: "").length <= 0
            }

            binding.subtitleTV.apply {
                text = item.subTitle
                // Only an empty string hides it; a null subtitle leaves the view visible with no
                // text.
                isGone = item.subTitle?.isEmpty() == true
            }


            /**
             * Setup Live Tag with, Genre and Date
             */
            if (item.isPlayable) {
                // Playable items never show the genre line; the live tag needs a livestream type
                // and a connection.
                if (showLiveIndicator(item.type, isConnected)) {
                    binding.liveTagSuperTV.isVisible = true
                    binding.genreTV.isVisible = false
                } else {
                    binding.liveTagSuperTV.isVisible = false
                    binding.genreTV.isVisible = false
                }
            } else {
                binding.liveTagSuperTV.isVisible = false
                // For non-playable items the genre and date line is filled by
                // DisplayHighlightUtils instead of the live tag.
                DisplayHighlightUtils.showCategoryAndDate(
                    item.genre,
                    item.publishedDate,
                    binding.genreTV,
                    context
                )
            }

            /**
             * Handle Sponsor Ads Logic here
             */
            val willShowAds : Boolean =
                UserTypeUtils.isItemUnlocked(userType, item.accessLevel) && item.isSponsored == true
            // The margin condition mirrors the live-tag check, so the tag's spacing follows
            // whether the live tag is shown.
            SponsorTagUtils.setupSponsorTagWithMarginCondition(
                binding.tvMarkerAds,
                normalMargin = 4,
                condition = !showLiveIndicator(item.type, isConnected),
                visible = willShowAds ,
            )



            /**
             * Clip the child container to its outline
             */
            binding.overImageContainer.clipToOutline = true


            // With no timeLine, none of the badge, offline or lock setup runs for any item.
            timeLine?.also { timeLine ->
                if (item.isPlayable) {
                    with(timeLine.playlists) {
                        // The index must fall in 0 until size; otherwise this bind leaves the
                        // badges, lock and offline state as they were.
                        if (isEmpty().not() && item.indexInParentList > -1 && item.indexInParentList < size) {
                            this[item.indexInParentList].also { playlist ->

                                setupOfflineBadge(context, playlist.id, offlineBadgeBinding.offlineBadge)
                                setupNewBadge(playlist.new, newBadgeBinding.newBadge)
                                // This callback runs only while offline for a downloaded album;
                                // setupOfflineMode then replaces the init listener, so those
                                // clicks reach onItemClick without posting a CarouselStateEvent.
                                setupOfflineMode(context, playlist.id, isConnected) {
                                    if (adapterPosition == RecyclerView.NO_POSITION) return@setupOfflineMode
                                    clickListener.onItemClick(items[adapterPosition])
                                }
                                setupLock(
                                    accessLevel = playlist.accessLevel,
                                    lockImageView = binding.lockImageView,
                                    premiumLockImageView = binding.premiumLockImageView,
                                    premiumUnlockImageView = binding.premiumUnlockImageView,
                                    rootView = binding.root,
                                    payload = UserTypeUtils.generatePayloadBasedOnType(
                                        timeLine = timeLine,
                                        item = item
                                    )
                                )
                            }
                        }

                    }
                } else {
                    // Non-playable items get no badges, and passing a null content id makes
                    // setupOfflineMode mark the row offline whenever there is no connection.
                    offlineBadgeBinding.offlineBadge.isVisible = false
                    newBadgeBinding.newBadge.isVisible = false
                    setupOfflineMode(context, null, isConnected) {
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setupOfflineMode
                        clickListener.onItemClick(items[adapterPosition])
                    }
                    setupLock(
                        accessLevel = item.accessLevel,
                        lockImageView = binding.lockImageView,
                        premiumLockImageView = binding.premiumLockImageView,
                        premiumUnlockImageView = binding.premiumUnlockImageView,
                        rootView = binding.root,
                        payload = UserTypeUtils.generatePayloadBasedOnType(
                            timeLine = timeLine,
                            item = item
                        )
                    )
                }

            }

        }


    }
}

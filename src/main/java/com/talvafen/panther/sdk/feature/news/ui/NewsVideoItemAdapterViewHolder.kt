/*
 * Binds one video news item into its row: either an embedded ad web view or the regular container,
 * plus cover image, title, tags with date, duration badge, lock state and sponsor marker. Access
 * checks go through UserTypeUtils with the holder's userType, and that one check decides both the
 * lock icon and whether the sponsor tag may show.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.annotation.SuppressLint
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.extensions.visible
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager
import com.talvafen.panther.sdk.databinding.ItemVideoBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.news.entities.Tags
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.feature.sections.adapter.BaseSectionViewHolder
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide
import org.joda.time.Duration

class NewsVideoItemAdapterViewHolder(val binding: ItemVideoBinding, val userType: String?) :
    BaseSectionViewHolder(binding.root) {

    fun bind(news: NewsItemResponse) {
        // An ad item hides the regular container and shows the web view; the image, title and
        // other fields below are still bound either way.
        if (news.adsItem != null) {
            binding.container.gone()
            binding.webViewHolderId.visible()
            binding.webViewHtmlEmbeddingId.visible()
            NewsUtils.setupWebView(itemView.context, news, binding.webViewHtmlEmbeddingId, EmbeddingManager.EmbeddingType.VIDEO)
        } else {
            binding.container.visible()
            binding.webViewHolderId.gone()
            binding.webViewHtmlEmbeddingId.gone()
        }

        Glide.with(itemView).load(news.imageUrl)
                .shimmerCoverImage(itemView.context)
                .into(binding.imgNews)

        binding.txtTitle.text = news.title

        // Combine tags with a bullet separator
        val tags = news.tags?.joinToString(" \u2022 ") { formatTagName(it) }
        // tags is null when news.tags is null; otherwise two tags named Sport and Local give
        // "Sport • Local".
        DisplayHighlightUtils.showCategoryAndDate(tags, news.publishedDate, binding.txtDate, itemView.context)

        if (news.videoDuration != null) {
            binding.videoDuration.visible()
            val durationText = formatDuration(news.videoDuration)
            binding.videoDuration.text = durationText
        } else {
            binding.videoDuration.gone()
        }

        // The lock icon appears only when the item is not unlocked for this user type.
        if (!UserTypeUtils.isItemUnlocked(userType, news.accessLevel)) {
            binding.lockIcon.visible()
        } else {
            binding.lockIcon.gone()
        }

        setupLock(binding.lockIcon, binding.premiumLockImageView, binding.premiumUnlockImageView,
            news.accessLevel, itemView.rootView, Payload.VideoPayload(news.mapNewsItemToPayload(), false, false))


        // SPONSOR TAG
        val showSponsor = UserTypeUtils.isItemUnlocked(userType, news.accessLevel) &&
                news.isSponsored
        // The sponsor marker needs both an unlocked item and the isSponsored flag, so locked
        // sponsored items show none.
        SponsorTagUtils.setupSponsorTag(binding.tvMarkerAds, showSponsor)
    }

    /**
     * Splits whole seconds into hours, leftover minutes and leftover seconds: 3725 becomes
     * 3,725,000 ms, hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, giving "01:02:05".
     * Hours are not capped, so 100 or more hours print three digits.
     */
    @SuppressLint("DefaultLocale")
    fun formatDuration(videoDuration: Long): String {
        // Convert the duration from seconds to milliseconds
        val period = Duration(videoDuration * 1000)

        val hours = period.standardHours
        val minutes = period.standardMinutes - period.standardHours * 60
        val seconds = period.standardSeconds - period.standardMinutes * 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    companion object {
        private fun formatTagName(tags: Tags): CharSequence {
            return tags.name.toString()
        }
    }
}

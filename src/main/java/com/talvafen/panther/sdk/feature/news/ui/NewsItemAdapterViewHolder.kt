/*
 * Binds a regular news row backed by ItemNewsBinding, switching between an embedded HTML ad and
 * the standard image, title and date layout. bind first chooses which layout is visible, then
 * fills the standard views, lock state and sponsor tag. The standard views are filled even for ad
 * items, while their container stays hidden.
 */
package com.talvafen.panther.sdk.feature.news.ui

import com.talvafen.commons.extensions.roundSmallCover
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.extensions.visible
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager
import com.talvafen.panther.sdk.databinding.ItemNewsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.feature.sections.adapter.BaseSectionViewHolder
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide

class NewsItemAdapterViewHolder(
		val binding: ItemNewsBinding,
		val isPDFFragment: Boolean = false,
		val userType: String?
) : BaseSectionViewHolder(binding.root) {
	
	fun bind(news: NewsItemResponse) {
		bindAdsOrNews(news)
		Glide.with(itemView).load(news.imageUrl)
				.shimmerPlaceHolder(itemView.context)
				.roundSmallCover()
				.into(binding.newsItem.imgNews)
		binding.newsItem.txtTitle.text = news.title
		val categories =
				news.tags?.joinToString(separator = " • ",transform = { tag -> tag.name.toString() })
		DisplayHighlightUtils.showCategoryAndDate(categories, news.publishedDate, binding.newsItem.txtDate, itemView.context)
		setupLock(
				binding.newsItem.lockIcon,
				binding.newsItem.premiumLockImageView,
				binding.newsItem.premiumUnlockImageView,
				news.accessLevel,
				itemView.rootView,
				getLockItemPayload(news)
		)
		
		// As in the header row, the sponsor marker needs both an unlocked item for userType and
		// the sponsored flag.
		val isSponsored = UserTypeUtils.isItemUnlocked(
				userType,
				news.accessLevel
		) && news.isSponsored
		SponsorTagUtils.setupSponsorTag(binding.newsItem.tvMarkerAds, isSponsored)
		
	}
	
	/**
	 * Builds the lock payload the same way as NewsHeaderAdapterViewHolder: an article id, with 0
	 * for a null id, in PDF lists, otherwise a video payload.
	 */
	fun getLockItemPayload(news: NewsItemResponse): Payload {
		return if (isPDFFragment) Payload.ArticleIdPayload(
				news.id ?: 0,
				Payload.ArticleType.PDF
		) else Payload.VideoPayload(news.mapNewsItemToPayload(), false, false)
	}
	
	/**
	 * Both branches set all three views because holders are recycled. A row that showed an ad must
	 * have its web views hidden again when it is rebound to a plain item.
	 */
	private fun bindAdsOrNews(news: NewsItemResponse) {
		if (news.adsItem != null) {
			binding.newsItem.container.gone()
			binding.webViewHolderId.visible()
			binding.webViewHtmlEmbeddingId.visible()
			// An item with adsItem set is rendered through NewsUtils.setupWebView as NEWS
			// embedding content.
			NewsUtils.setupWebView(itemView.context, news, binding.webViewHtmlEmbeddingId, EmbeddingManager.EmbeddingType.NEWS)
		} else {
			binding.newsItem.container.visible()
			binding.webViewHolderId.gone()
			binding.webViewHtmlEmbeddingId.gone()
		}
	}
	
}

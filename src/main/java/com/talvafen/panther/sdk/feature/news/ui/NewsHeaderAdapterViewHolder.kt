/*
 * Binds one news item to the header row of a news list: it loads the image through Glide, writes
 * title, categories and date, and sets up lock and sponsor markers. The constructor flags decide
 * the layout. containsNewsTagsCategory pushes the image below the tags bar, isVideoFragment adds
 * the duration label and extra styling, and isPDFFragment picks which payload the lock view
 * carries. userType is checked against each item's access level to decide whether the sponsor tag
 * may appear.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvafen.commons.R
import com.talvafen.commons.extensions.crossFade
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.extensions.visible
import com.talvafen.commons.ui.widget.BALLockView
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.feature.sections.adapter.BaseSectionViewHolder
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide
import org.joda.time.Duration

@SuppressLint("SetTextI18n")
class NewsHeaderAdapterViewHolder(
		val view: View,
		val containsNewsTagsCategory: Boolean,
		val isVideoFragment: Boolean,
		val isPDFFragment: Boolean = false,
		val userType: String?
) : BaseSectionViewHolder(view) {
	
	/**
	 * Every view except videoDuration is required through !!, so a layout missing one of them
	 * fails as soon as the holder is created.
	 */
	private val newsImage = view.findViewById<ImageView>(com.talvafen.panther.sdk.R.id.imgNews)!!
	private val newsImageHolder = view.findViewById<View>(com.talvafen.panther.sdk.R.id.imgNewsHolder)!!
	private val titleText = view.findViewById<TextView>(com.talvafen.panther.sdk.R.id.txtTitle)!!
	private val dateText = view.findViewById<TextView>(com.talvafen.panther.sdk.R.id.txtDate)!!
	private val videoIcon = view.findViewById<ImageView>(com.talvafen.panther.sdk.R.id.videoIcon)!!
	private val lockIcon = view.findViewById<BALLockView>(com.talvafen.panther.sdk.R.id.lockIcon)!!
	/**
	 * Looked up without !!, so the duration label may be absent and each use below goes through ?.
	 */
	private val videoDuration = view.findViewById<TextView>(com.talvafen.panther.sdk.R.id.videoDuration)
	private val premiumLockView = view.findViewById<View>(com.talvafen.panther.sdk.R.id.premiumLockImageView)!!
	private val premiumUnlockView = view.findViewById<View>(com.talvafen.panther.sdk.R.id.premiumUnlockImageView)!!
	private val markerAdsText = view.findViewById<TextView>(com.talvafen.panther.sdk.R.id.tv_marker_ads)!!
	
	/**
	 * A null item leaves the row untouched, keeping whatever a previous bind showed.
	 */
	fun bind(news: NewsItemResponse?) {
		news?.let {
			if (isVideoFragment) {
				Glide.with(view).load(news.imageUrl)
						.crossFade()
						.shimmerPlaceHolder(itemView.context, 0.9f, 0.8f)
						.memoryTreatment()
						.into(newsImage)
			} else {
				Glide.with(view).load(news.imageUrl)
						.crossFade()
						.shimmerPlaceHolder(itemView.context, 0.9f, 0.8f)
						.memoryTreatment()
						.into(newsImage)
			}
			
			titleText.text = news.title
			// Tag names are joined with a bullet, so tags A and B give "A • B"; null tags pass
			// null categories to showCategoryAndDate.
			val categories = news.tags?.joinToString(separator = " • ", transform = { tag -> tag.name.toString() })
			DisplayHighlightUtils.showCategoryAndDate(
					categories,
					news.publishedDate,
					dateText,
					itemView.context
			)
			
			// Condition for adjusting view and background based on containsNewsTagsCategory
			if (containsNewsTagsCategory) {
				if (isVideoFragment) {
					view.setBackgroundColor(ContextCompat.getColor(view.context,R.color.balBgSecondary))
					val padding = (16 * view.context.resources.displayMetrics.density).toInt() // Convert 16dp to pixels
					// With a density of 2.0 the bottom padding becomes 32 px, while the other
					// three sides keep their current values.
					view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
				}
				// Adjust newsImageHolder margins based on tags presence
				if (newsImageHolder.layoutParams is ViewGroup.MarginLayoutParams) {
					val lp = newsImageHolder.layoutParams as ViewGroup.MarginLayoutParams
					// The top margin equals the tags bar height, so the image starts below that
					// bar. requestLayout is needed because editing the params in place does not
					// lay the view out again.
					val topMargin = view.context.resources.getDimension(com.talvafen.panther.sdk.R.dimen.news_categories_tags_bar_height).toInt()
					lp.setMargins(0, topMargin, 0, 0)
					newsImageHolder.requestLayout()
				}
			}
			
			// Hide the play icon and show the video duration only for video fragments
			if (isVideoFragment) {
				if (!UserTypeUtils.isItemUnlocked(userType, news.accessLevel)) {
					videoIcon.gone()
				} else {
					videoIcon.gone()
				}
				
				news.videoDuration?.let { duration ->
					videoDuration?.visible()
					// The duration is in seconds and Joda Duration takes milliseconds. Each field
					// subtracts the larger unit, so 3725 s gives 1 h, 62 - 60 = 2 min and 3725 -
					// 3720 = 5 s, shown as 01:02:05.
					val formattedDuration = Duration(duration * 1000)
					val time = String.format(
							"%02d:%02d:%02d",
							formattedDuration.standardHours,
							formattedDuration.standardMinutes - formattedDuration.standardHours * 60,
							formattedDuration.standardSeconds - formattedDuration.standardMinutes * 60
					)
					videoDuration?.text = time
				} ?: videoDuration?.gone()
				
			} else {
				videoIcon.gone()
			}
			
			setupLock(
					lockIcon,
					premiumLockView,
					premiumUnlockView,
					news.accessLevel,
					itemView.rootView,
					getLockItemPayload(news)
			)
			
			// The sponsor tag shows only when the item is both unlocked for userType and flagged
			// as sponsored.
			val isSponsored = UserTypeUtils.isItemUnlocked(
					userType,
					news.accessLevel
			) && news.isSponsored
			SponsorTagUtils.setupSponsorTag(markerAdsText, isSponsored)
		}
	}
	
	/**
	 * PDF lists carry the article id, falling back to 0 when the id is null; other lists wrap the
	 * mapped item in a video payload.
	 */
	fun getLockItemPayload(news: NewsItemResponse): Payload {
		return if (isPDFFragment) Payload.ArticleIdPayload(
				news.id ?: 0,
				Payload.ArticleType.PDF
		) else Payload.VideoPayload(news.mapNewsItemToPayload(), false, false)
	}
}

/*
 * Shared binding for news cards in a section list. Subclasses supply the image, title, lock and
 * sponsor-tag views from their own layouts, and their bind calls setupCommonViews. That method
 * loads the image with a shimmer placeholder, sets the title, and hands the three lock views to
 * setupLock with a payload built from the timeline and the item. It then toggles the sponsor tag.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.feature.sections.adapter.BaseSectionViewHolder
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide

abstract class BaseNewsSectionViewHolder(view: View) : BaseSectionViewHolder(view) {
    /**
     * Read once when the holder is constructed, with an empty string as the default, so a user
     * type saved later is not seen by holders that already exist.
     */
    private val userType: String? = BALSharedPreferencesManager.getSharedString("user_type", "")

    abstract val imgNews: ImageView
    abstract val txtTitle: TextView
    abstract val lockImageView: View
    abstract val premiumLockImageView: View
    abstract val premiumUnlockImageView: View
    abstract val tvMarkerAds: TextView

    abstract fun bind(displayHighlight: DisplayHighlight, timeLine: TimeLine?)

    fun setupCommonViews(displayHighlight: DisplayHighlight, timeLine: TimeLine?) {
        Glide.with(itemView)
            .load(displayHighlight.imageUrl)
            .shimmerCoverImage(itemView.context)
            .into(imgNews)

        txtTitle.text = displayHighlight.title
        setupLock(
            lockImageView, premiumLockImageView, premiumUnlockImageView,
            displayHighlight.accessLevel, itemView.rootView,
            UserTypeUtils.generatePayloadBasedOnType(timeLine, displayHighlight)
        )

        // The tag shows only when the item is unlocked for this user type and isSponsored is
        // exactly true; a null flag hides it just as false does.
        val adsVisibility =
            UserTypeUtils.isItemUnlocked(userType, displayHighlight.accessLevel) && displayHighlight.isSponsored == true
        SponsorTagUtils.setupSponsorTag(tvMarkerAds, adsVisibility)
    }
}

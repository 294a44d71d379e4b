/*
 * Binds the medium news card from ItemMediumListNewsBinding. It maps the layout's views onto the
 * base holder's abstract slots, runs the shared setup, and then fills the extra date line with the
 * genre and the publish date.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.databinding.ItemMediumListNewsBinding
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils

class NewsListMediumViewHolder(val binding: ItemMediumListNewsBinding) :
    BaseNewsSectionViewHolder(binding.root) {

    override val imgNews: ImageView = binding.imgNews
    override val txtTitle: TextView = binding.txtTitle
    override val lockImageView: View = binding.lockIcon
    /**
     * Both premium overrides narrow the type to ConstraintLayout; a val may be overridden with a
     * subtype, while the base class only uses them as View.
     */
    override val premiumLockImageView: ConstraintLayout = binding.premiumLockImageView
    override val premiumUnlockImageView: ConstraintLayout = binding.premiumUnlockImageView
    override val tvMarkerAds: TextView = binding.tvMarkerAds

    override fun bind(displayHighlight: DisplayHighlight, timeLine: TimeLine?) {
        setupCommonViews(displayHighlight, timeLine)
        // Runs after the common setup. Only this card fills txtDate, since the small holder's bind
        // never calls this helper.
        DisplayHighlightUtils.showCategoryAndDate(
            genre = displayHighlight.genre,
            publishedAt = displayHighlight.publishedDate,
            txtDate = binding.txtDate,
            context = itemView.context
        )
    }
}

/*
 * Binds the small news card from ItemSmallListNewsBinding, wiring its views into the base holder's
 * slots and relying entirely on the shared setup, with no date line.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.databinding.ItemSmallListNewsBinding

class NewsListSmallViewHolder(val binding: ItemSmallListNewsBinding) :
    BaseNewsSectionViewHolder(binding.root) {

    override val imgNews: ImageView = binding.imgNews
    override val txtTitle: TextView = binding.txtTitle
    override val lockImageView: View = binding.lockIcon
    override val premiumLockImageView: ConstraintLayout = binding.premiumLockImageView
    override val premiumUnlockImageView: ConstraintLayout = binding.premiumUnlockImageView
    override val tvMarkerAds: TextView = binding.tvMarkerAds

    /**
     * Everything this card shows, including the lock icons and the sponsor tag, comes from
     * setupCommonViews.
     */
    override fun bind(displayHighlight: DisplayHighlight, timeLine: TimeLine?) {
        setupCommonViews(displayHighlight, timeLine)
    }
}

/*
 * Shared binding logic for audio list rows. Subclasses supply their views through the abstract
 * getters, and setupCommonViews fills them in a fixed order. Cover, title and subtitle come from
 * the highlight alone. The play button, the lock views and the offline marker need the timeline
 * playlist at the highlight's indexInParentList. After that, the guideline and the sponsor tag are
 * set.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.audio

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton
import com.talvafen.panther.sdk.feature.sections.PlayButtonManager
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.feature.sections.adapter.BaseSectionViewHolder
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide

abstract class BaseAudioSectionViewHolder(itemView: View) : BaseSectionViewHolder(itemView) {

  abstract fun bind(displayHighlight: DisplayHighlight, line: TimeLine?)

  abstract fun getTvTitleAudio(): TextView
  abstract fun getTvSubtitleAudio(): TextView
  abstract fun getIvAudio(): ImageView
  abstract fun getPlayButtonAudio(): BALPlayButton
  abstract fun getLockViewRegister(): View
  abstract fun getLockViewPremium(): View
  abstract fun getPremiumUnlockImageView(): View
  abstract fun getGuidelineAudio(): View
  abstract fun getLockImage(): View
  abstract fun getOfflineHolder(): View
  abstract fun getTvMarkerAds(): TextView


  /**
   * Read once when the holder is constructed, so every later bind of this holder uses that same
   * value.
   */
  private val userType: String? = BALSharedPreferencesManager.read("user_type", "")

  fun loadCoverImage(highlight: DisplayHighlight) {
    // The image source prefers ogImageUrl and falls back to imageUrl only when ogImageUrl is null.
    Glide.with(itemView.context)
      .load(highlight.ogImageUrl ?: highlight.imageUrl)
      .shimmerCoverImage(itemView.context)
      .into(getIvAudio())
  }

  fun setOfflineVisibility(id: Int) {
    val isOffline = BALExoDownloadManager.instance(itemView.context).isAlbumInOfflineMode(id)
    getOfflineHolder().visibility = if (isOffline) View.VISIBLE else View.GONE
  }

  fun bindSubtitle(highlight: DisplayHighlight) {
    val subtitle = highlight.subTitle
    // Both null and empty hide the view. Text is set only when the view is shown, so a hidden view
    // keeps its old text.
    if (subtitle.isNullOrEmpty()) {
      getTvSubtitleAudio().visibility = View.GONE
    } else {
      getTvSubtitleAudio().visibility = View.VISIBLE
      getTvSubtitleAudio().text = subtitle
    }
  }

  fun bindTitle(highlight: DisplayHighlight) {
    val title = highlight.title
    if (title.isNullOrEmpty()) {
      getTvTitleAudio().visibility = View.GONE
    } else {
      getTvTitleAudio().text = title
      getTvTitleAudio().visibility = View.VISIBLE
    }
  }

  fun setupCommonViews(displayHighlight: DisplayHighlight, line: TimeLine?) {
    loadCoverImage(displayHighlight)
    bindTitle(displayHighlight)
    bindSubtitle(displayHighlight)

    // Without a timeline, the play button, lock and offline steps are skipped, and those views are
    // left as they were.
    line?.let {
      // indexInParentList picks the playlist from the timeline; for example, index 2 binds the
      // third playlist. The album, the access level and the offline check all come from this one
      // entry.
      val playlist = it.playlists[displayHighlight.indexInParentList]
      val album = Album.convertFromPlaylist(playlist)
      PlayButtonManager.setupPlayButton(getPlayButtonAudio(), album)

      setupLock(
        getLockViewRegister(),
        getLockViewPremium(),
        getPremiumUnlockImageView(),
        playlist.accessLevel,
        itemView.rootView,
        UserTypeUtils.generatePayloadBasedOnType(line, displayHighlight),
        getPlayButtonAudio()
      )

      setOfflineVisibility(playlist.id)
    }

    // This runs after the play and lock steps, so it reads the visibility that they leave.
    updateGuidelinePercent()

    // Sponsor tag logic
    val shouldShowSponsorTag =
      UserTypeUtils.isItemUnlocked(userType, displayHighlight.accessLevel) && displayHighlight.isSponsored == true
    SponsorTagUtils.setupSponsorTag(getTvMarkerAds(), shouldShowSponsorTag)
  }

  fun updateGuidelinePercent() {
    val params = getGuidelineAudio().layoutParams as ConstraintLayout.LayoutParams
    val lockVisible = getLockImage().visibility == View.VISIBLE
    val playVisible = getPlayButtonAudio().visibility == View.VISIBLE

    // Example: with the lock image and the play button both hidden, the guideline sits at 0.77 of
    // the parent. If either one is visible, it moves to 0.86.
    params.guidePercent = if (!lockVisible && !playVisible) 0.77f else 0.86f
    getGuidelineAudio().layoutParams = params
  }
}

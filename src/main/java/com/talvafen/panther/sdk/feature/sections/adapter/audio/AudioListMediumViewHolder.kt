/*
 * Medium-size audio list row. It caches the views of the medium layout binding once and hands them
 * to the base class through the abstract getters. It keeps no state beyond those view references:
 * each bind call passes the highlight and the optional timeline to setupCommonViews, which fills
 * every view.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.audio

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton
import com.talvafen.panther.sdk.databinding.ItemMediumListAudioBinding

class AudioListMediumViewHolder(val binding: ItemMediumListAudioBinding) :
  BaseAudioSectionViewHolder(binding.root) {
  /**
   * Each view is taken from the binding once at construction, so every getter returns the same
   * instance across recycled binds. The casts fix each field to the type that the matching base
   * getter declares.
   */
  private val titleText = binding.tvTitleAudio as TextView
  private val subtitleText = binding.tvSubtitleAudio as TextView
  private val coverImage = binding.ivAudio as ImageView
  private val playButton = binding.playButtonAudio
  private val lockRegisterView = binding.lockViewRegister as View
  private val lockPremiumView = binding.lockViewPremium as View
  private val premiumUnlockView = binding.premiumUnlockImageView as View
  private val guidelineView = binding.guidelineAudio as View
  private val lockImageView = binding.lockImage as View
  private val offlineHolderView = binding.offlineHolder as View
  private val adsMarkerView = binding.tvMarkerAds

  /**
   * Nothing here is specific to the medium size. The row differs from the small one only in its
   * layout binding.
   */
  override fun bind(displayHighlight: DisplayHighlight, line: TimeLine?) {
    setupCommonViews(displayHighlight, line)
  }

  override fun getTvTitleAudio(): TextView {
    return titleText
  }

  override fun getTvSubtitleAudio(): TextView {
    return subtitleText
  }

  override fun getIvAudio(): ImageView {
    return coverImage
  }

  override fun getPlayButtonAudio(): BALPlayButton {
    return playButton
  }

  override fun getLockViewRegister(): View {
    return lockRegisterView
  }

  override fun getLockViewPremium(): View {
    return lockPremiumView
  }

  override fun getPremiumUnlockImageView(): View {
    return premiumUnlockView
  }

  override fun getGuidelineAudio(): View {
    return guidelineView
  }

  override fun getLockImage(): View {
    return lockImageView
  }

  override fun getOfflineHolder(): View {
    return offlineHolderView
  }

  override fun getTvMarkerAds(): TextView {
    return adsMarkerView
  }

}

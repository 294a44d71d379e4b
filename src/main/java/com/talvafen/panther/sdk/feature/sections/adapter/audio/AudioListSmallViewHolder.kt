/*
 * Small-size audio list row, built like the medium row but on the small layout binding. Its views
 * are cached once at construction and exposed to the base class, whose setupCommonViews does all
 * of the binding.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.audio

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.databinding.ItemSmallListAudioBinding

class AudioListSmallViewHolder(val binding: ItemSmallListAudioBinding) :
  BaseAudioSectionViewHolder(binding.root) {
  /**
   * Each field is read once, so recycled binds reuse the same view objects.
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
   * Binding is left entirely to the base class. When line is null, only the parts that need no
   * timeline are filled.
   */
  override fun bind(displayHighlight: DisplayHighlight, line: TimeLine?) {
    setupCommonViews(displayHighlight, line)
  }

  /**
   * These expression-bodied getters infer their return types from the cached fields, and those
   * types match the base declarations.
   */
  override fun getTvTitleAudio() = titleText
  override fun getTvSubtitleAudio() = subtitleText
  override fun getIvAudio() = coverImage
  override fun getPlayButtonAudio() = playButton
  override fun getLockViewRegister() = lockRegisterView
  override fun getLockViewPremium() = lockPremiumView
  override fun getPremiumUnlockImageView() = premiumUnlockView
  override fun getGuidelineAudio() = guidelineView
  override fun getLockImage() = lockImageView
  override fun getOfflineHolder() = offlineHolderView
  override fun getTvMarkerAds() = adsMarkerView
}

/*
 * Shows the legal menu taken from the current timeline. configureView rebuilds legalSections from
 * the first timeline section of type legal-menu. It then renders that section into the container.
 * If there is no timeline or no such section, it leaves the screen by pressing back. Opening the
 * screen also sends an analytics event.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.data.timeline.TimelineDataStore
import com.talvafen.panther.sdk.databinding.FragmentLegalBinding
import timber.log.Timber

class LegalFragment: BALBaseFragment() {

  lateinit var binding: FragmentLegalBinding
  private val legalSections = ArrayList<Section>()

  override fun backBtnEnabled(): Boolean = true

  /**
   * The binding is assigned here, so renderSections depends on binding() running before
   * configureView.
   */
  override fun binding(): ViewBinding {
    binding = FragmentLegalBinding.inflate(layoutInflater, containerGroup, false)
    return binding
  }

  override fun configureView() {
    super.configureView()

    // Clearing first stops repeated configureView calls from adding the same section twice.
    legalSections.clear()
    val timeline = TimelineDataStore.getCurrentTimeline()
    if (timeline != null) {
      // Only the first matching section is kept, even if the timeline holds several legal-menu
      // sections.
      timeline.sections?.firstOrNull { it.type == "legal-menu" }?.let {
        legalSections.add(it)
      }
      if (legalSections.isNotEmpty()) {
        renderSections(timeline)
      } else {
        activity?.onBackPressed()
      }
    } else {
      Timber.w("LegalFragment: Timeline not available")
      activity?.onBackPressed()
    }
  }

  private fun renderSections(timeline: TimeLine) {
    // requireActivity throws if the fragment is detached, so rendering assumes an attached host.
    val hostActivity = requireActivity()
    binding.sectionsContainer.setup(hostActivity, legalSections, timeline, isDeviceConnected = isDeviceConnected)
  }

  override fun launchScreenEvent() {
    super.launchScreenEvent()
    BALAnalytics.getInstance().track("bal.legal.open")
  }
}

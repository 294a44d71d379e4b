package com.talvafen.panther.sdk.feature.ads

import android.app.Activity
import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository

/**
 * Places the home-screen native ads of the own-ads configuration between content sections.
 */
object AdsManager {

    /**
     * Returns a new list holding the sections of [activity] with an ad section inserted every
     * `show_every` sections (and before the first one when `from_first` is set). The ad slots are
     * the home-screen placements in configuration order, used in turn; each slot becomes the section
     * that [buildAdSection] makes from its first provider entry (provider name, placement id, the
     * provider's id), and a slot it makes none for is skipped. Without a home-screen configuration,
     * or with `show_every` below 1, the sections come back unchanged. [screenName] is the id of the
     * home screen the list belongs to; [context] is the caller's.
     */
    fun generateListWithNativeAds(
        activity: List<Section>,
        screenName: Int,
        context: Context,
        buildAdSection: (String, String, String) -> Section?
    ): MutableList<Section> {
        val result = activity.toMutableList()
        val homeScreen = AdsConfigRepository.adsConfig?.homeScreen ?: return result
        val showEvery = homeScreen.settings.showEvery
        val slots = homeScreen.placements.entries.mapNotNull { (placementId, providers) ->
            val first = providers.firstOrNull() ?: return@mapNotNull null
            Triple(first.provider, placementId, first.adProviderId ?: "")
        }
        if (showEvery < 1 || slots.isEmpty()) return result

        val withAds = ArrayList<Section>(activity.size + activity.size / showEvery + 1)
        var slotIndex = 0
        fun addAd() {
            val (provider, placementId, providerId) = slots[slotIndex % slots.size]
            slotIndex++
            buildAdSection(provider, placementId, providerId)?.let { withAds.add(it) }
        }
        if (homeScreen.settings.fromFirst) addAd()
        activity.forEachIndexed { index, section ->
            withAds.add(section)
            if ((index + 1) % showEvery == 0 && index < activity.size - 1) addAd()
        }
        return withAds
    }

    /**
     * Plain ad stand-in: no rewarded ad is ever available to show in [activity], so the ad is not
     * shown and only [failedCallback] is called; [succeedCallback] and [earningCallback] never are.
     */
    fun showRewardedAd(
        activity: Activity,
        succeedCallback: () -> Unit,
        failedCallback: () -> Unit,
        earningCallback: () -> Unit
    ) {
        failedCallback()
    }
}

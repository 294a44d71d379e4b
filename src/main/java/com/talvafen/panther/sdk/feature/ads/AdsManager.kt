/*
 * Merges ad sections into a home-screen section list, following the placements and spacing of the
 * own-ads configuration. It also runs one rewarded ad through the InMobi provider and reports the
 * outcome by callback. Both read shared configuration only, and the ad sections themselves are
 * built by the caller's function.
 */
package com.talvafen.panther.sdk.feature.ads

import android.app.Activity
import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.events.RewardedAdGrantedEvent
import com.talvafen.panther.sdk.feature.ads.domain.AdResult
import com.talvafen.panther.sdk.feature.ads.domain.AdsConfig
import com.talvafen.panther.sdk.feature.ads.domain.AdsProvider
import com.talvafen.panther.sdk.feature.ads.provider.inmobi.InMobiAdsProvider
import com.talvafen.panther.sdk.feature.ads.provider.inmobi.InMobiRewardedAdsProvider
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import org.greenrobot.eventbus.EventBus

/**
 * Places the home-screen native ads of the own-ads configuration between content sections, and
 * shows rewarded ads.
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
        // A copy is returned even on the early exits, so callers can change the result without
        // touching the input.
        val result = activity.toMutableList()
        val homeScreen = AdsConfigRepository.adsConfig?.homeScreen ?: return result
        val showEvery = homeScreen.settings.showEvery
        // Placements with no provider entry are dropped; a missing provider id becomes an empty
        // string.
        val slots = homeScreen.placements.entries.mapNotNull { (placementId, providers) ->
            val first = providers.firstOrNull() ?: return@mapNotNull null
            Triple(first.provider, placementId, first.adProviderId ?: "")
        }
        if (showEvery < 1 || slots.isEmpty()) return result

        // Room for every section, one ad per showEvery of them, and the leading ad.
        val withAds = ArrayList<Section>(activity.size + activity.size / showEvery + 1)
        var slotIndex = 0
        fun addAd() {
            // Slots are used in turn, e.g. with slots A and B, four ads use A, B, A, B.
            val (provider, placementId, providerId) = slots[slotIndex % slots.size]
            slotIndex++
            buildAdSection(provider, placementId, providerId)?.let { withAds.add(it) }
        }
        if (homeScreen.settings.fromFirst) addAd()
        activity.forEachIndexed { index, section ->
            withAds.add(section)
            // With showEvery 3 and seven sections, ads follow sections 3 and 6 (indexes 2 and 5);
            // no ad ever follows the last section, so six sections get only one ad.
            if ((index + 1) % showEvery == 0 && index < activity.size - 1) addAd()
        }
        return withAds
    }

    /**
     * Loads and shows an InMobi rewarded ad in [activity] for the rewarded placement of
     * [InMobiAdsProvider] (none while no configuration gave one, so the load fails).
     * [earningCallback] runs and a [RewardedAdGrantedEvent] is posted when the reward is granted;
     * [succeedCallback] runs once a rewarded ad was watched to its reward, [failedCallback] when
     * no ad could be loaded or shown, or it was closed before the reward.
     */
    suspend fun showRewardedAd(
        activity: Activity,
        succeedCallback: () -> Unit,
        failedCallback: () -> Unit,
        earningCallback: () -> Unit
    ) {
        val placement = InMobiAdsProvider.rewardedPlacementId
        // Without a rewarded placement, the settings map is empty.
        val config = AdsConfig(AdsProvider.INMOBI, placement?.let { mapOf("rewardedPlacementId" to it) } ?: emptyMap())
        val provider = InMobiRewardedAdsProvider
        // An ad that is already ready is shown at once; otherwise one is loaded first.
        val ready = provider.isRewardedAdReady() || provider.loadRewardedAd(activity, config) == AdResult.Success
        val result = if (!ready) AdResult.Failed("No rewarded ad") else provider.showRewardedAd(activity, config, null, null) {
            earningCallback()
            EventBus.getDefault().post(RewardedAdGrantedEvent())
        }
        // Any result other than Success, including a failed load, ends in failedCallback.
        if (result == AdResult.Success) succeedCallback() else failedCallback()
    }
}

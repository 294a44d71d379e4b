/*
 * Builds the home screen's vertical list of sections and binds it to a SectionAdapter. setup drops
 * header sections, asks AdsManager to weave native ad sections in, then optionally puts a filter
 * header and a leaderboard ad at the top. createAdSection is the factory AdsManager calls to turn
 * a provider name into an ad section. The list is built inside the activity's lifecycleScope, so
 * the adapter is attached after setup returns. The first call creates the adapter and later calls
 * update it in place, while scroll state is saved and restored through whichever layout manager
 * setup installed last.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.timeline.DisplaySocial
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.enforceSingleScrollDirection
import com.talvafen.panther.sdk.analytics.SponsorImpressionHolder
import com.talvafen.panther.sdk.databinding.ContainerSectionsViewBinding
import com.talvafen.panther.sdk.feature.ads.AdsManager
import com.talvafen.panther.sdk.feature.ads.domain.AdsProvider
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import com.talvafen.panther.sdk.ui.fragment.homefragment.SectionAdapter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Simple container view for displaying sections in RecyclerView
 */
class SectionsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ContainerSectionsViewBinding =
        ContainerSectionsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until the first setup coroutine finishes. Whether it is set decides between creating a
     * new adapter and updating the existing one.
     */
    private var sectionAdapter: SectionAdapter? = null

    init {
        setOrientation(VERTICAL)
        clipToPadding = false
    }

    val recyclerView: RecyclerView = binding.sectionsRecyclerView

    /**
     * Setup the RecyclerView with sections and ads
     */
    fun setup(
        activity: FragmentActivity,
        sectionsList: List<Section>,
        timeLine: TimeLine,
        socialMenus: List<DisplaySocial>? = emptyList(),
        sponsorImage: Int? = null,
        sponsorUrl: String? = null,
        isDeviceConnected: Boolean = true,
        selectedHomeScreenId: Int = 0,
        isShowHomeFilter: Boolean = false
    ) {
        // Each call installs a new layout manager, replacing the old one, so scroll state saved
        // earlier has to be restored after setup.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.sectionsRecyclerView.layoutManager = layoutManager

        activity.lifecycleScope.launch {
            val processedSectionList = try {
                // Header sections from the input are always dropped here. A header comes back only
                // through isShowHomeFilter.
                val nonHeaderSections = sectionsList.filter { it.type != "header" }
                val sectionsWithAds = AdsManager.generateListWithNativeAds(
                    activity = nonHeaderSections,
                    screenName = selectedHomeScreenId,
                    context = context,
                    buildAdSection = { provider, placementId, providerId ->
                        createAdSection(provider, placementId, providerId)
                    }
                )
                // The order of insertion matters. For example, input [header, A, B] with the
                // filter on gives [A, ad, B] if AdsManager adds one ad, then [header, A, ad, B],
                // then [header, leaderboard, A, ad, B] after the leaderboard step.
                if (isShowHomeFilter) sectionsWithAds.add(
                    0,
                    Section(type = "header")
                )

                // Inject leaderboard ad
                val leaderboardZone = AdsConfigRepository.getLeaderboardPlacement()
                // A leaderboard needs both a config and a non-empty zoneId. A missing placementId
                // becomes an empty string.
                if (leaderboardZone != null && !leaderboardZone.zoneId.isNullOrEmpty()) {
                    val leaderboardSection = Section(
                        type = "leaderboard-ad",
                        adsPlacementId = leaderboardZone.placementId ?: "",
                        adProviderId = leaderboardZone.zoneId ?: ""
                    )
                    // Position: after header (index 1 if header exists, 0 otherwise)
                    val insertPosition = if (isShowHomeFilter) 1 else 0
                    sectionsWithAds.add(insertPosition, leaderboardSection)
                    Timber.d("[LEADERBOARD] Inserted leaderboard ad at position $insertPosition: placementId=${leaderboardZone.placementId}, zoneId=${leaderboardZone.zoneId}")
                } else {
                    Timber.d("[LEADERBOARD] No leaderboard config found, skipping")
                }

                sectionsWithAds

            } catch (e: Exception) {
                // On failure the unfiltered input is used, so header sections stay and no ads or
                // leaderboard are added.
                Timber.e(e, "[NEW_ARCH] Failed to generate sections with ads, falling back to original list")
                sectionsList.toMutableList()
            }

            if (sectionAdapter == null) {
                // Sponsor impressions are cleared only when the adapter is first created, not on
                // later updates.
                SponsorImpressionHolder.clearSponsorImpression()
                sectionAdapter = SectionAdapter(
                    activity = activity,
                    context = context,
                    sectionsList = processedSectionList,
                    timeLine = timeLine,
                    socialMenus = socialMenus,
                    sponsorImage = sponsorImage,
                    sponsorUrl = sponsorUrl,
                    deviceConnected = isDeviceConnected
                )
            } else {
                sectionAdapter?.updateAdapter(
                    processedSectionList,
                    timeLine,
                    socialMenus,
                    sponsorImage,
                    sponsorUrl,
                    isDeviceConnected
                )
            }

            // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore pending scroll state until
            // the adapter has items. This lets a restored position survive the asynchronous load.
            sectionAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            binding.sectionsRecyclerView.adapter = sectionAdapter
            binding.sectionsRecyclerView.enforceSingleScrollDirection()
        }
    }

    /**
     * Create an ad section for the given ad provider
     */
    private fun createAdSection(
        adProvider: String,
        adsPlacementId: String,
        adProviderId: String
    ): Section? {
        return try {
            // The provider name is lowercased before lookup. REVIVE becomes "revive-ad", while
            // INMOBI and APPODEAL both become "native-ad". Any other provider, or any exception,
            // yields null.
            val section = when (AdsProvider.fromString(adProvider.lowercase())) {
                AdsProvider.REVIVE -> {
                    Section(
                        type = "revive-ad",
                        adsPlacementId = adsPlacementId,
                        adProviderId = adProviderId
                    )
                }
                AdsProvider.INMOBI -> {
                    Section(
                        type = "native-ad",
                        adsPlacementId = adsPlacementId,
                        adProviderId = adProviderId
                    )
                }
                AdsProvider.APPODEAL -> {
                    Section(
                        type = "native-ad",
                        adsPlacementId = adsPlacementId,
                        adProviderId = adProviderId
                    )
                }
                else -> {
                    Timber.d("[NEW_ARCH] Unsupported ad provider: $adProvider")
                    null
                }
            }
            section
        } catch (e: Exception) {
            Timber.e(e, "[NEW_ARCH] Failed to create ad section for provider: $adProvider")
            null
        }
    }

    /**
     * Clear the adapter data
     */
    fun clearAdapter() {
        sectionAdapter?.clearAdapter()
    }

    /**
     * Get saved scroll position for restoration
     */
    fun onSaveInstance(): Parcelable? {
        // Returns null before the first setup, when no layout manager is set yet.
        return binding.sectionsRecyclerView.layoutManager?.onSaveInstanceState()
    }

    /**
     * Restore scroll position
     */
    fun restoreInstance(parcelable: Parcelable?) {
        // A null parcelable is ignored.
        parcelable?.let {
            binding.sectionsRecyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * Set bottom padding for the list
     */
    fun setPaddingBottomList() {
        // Sets all four paddings at once, so any left, top or right padding on the list is reset
        // to zero.
        binding.sectionsRecyclerView.setPadding(
            0,
            0,
            0,
            context.resources.getDimension(R.dimen.balMarginBottomScreen).toInt()
        )
    }
}

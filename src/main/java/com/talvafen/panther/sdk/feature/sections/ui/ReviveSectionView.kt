/*
 * Shows a home-screen Revive HTML ad in a section row by loading it into an embedded WebView, and
 * reports display and click analytics for it. setup first checks the stored user type against an
 * allow-list. It then either reuses HTML this view already holds, or fetches the Revive ad for the
 * section's provider ID and passes it to loadHtml. When no HTML comes back, the section header is
 * hidden, and the title and WebView are hidden too if a fallback is configured and allowed.
 * Display events go through a placement-ID set shared by every instance, so each placement is
 * reported only the first time.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager
import com.talvafen.panther.sdk.databinding.ReviveLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.ads.legacy.OwnAdsManager
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import app.bridge.case_

class ReviveSectionView(context: Context) : BALSectionsView(context){

      private val binding: ReviveLayoutBinding =
        ReviveLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * HTML kept from the last successful fetch. Once it is non-null, later setup calls on this
     * view take the reuse branch and never fetch again.
     */
    var htmlContent: String? = null
    /**
     * Ad width and height stored with the cached HTML. They are passed to EmbeddingManager to size
     * the WebView.
     */
    var widthHtml = 0
    var heightHtml = 0

    override fun setup(section: Section) {
        super.setup(section)

        val userType = case_.a(BALSharedPreferencesManager, "user_type", "")
        val allowedTypes = OwnAdsManager.getHomeScreenNativeAdsUserTypes("revive")
        // A null list means no user-type restriction. For example, with allowed types ["free"] and
        // a stored "premium", the whole root is hidden and setup stops before any fetch or
        // tracking.
        if (allowedTypes != null && !allowedTypes.contains(userType)) {
            binding.root.gone()
            return
        }

        // Reuse existing WebView content if available
        if (htmlContent != null) {
            // Because of the shared set, a reused view reports nothing if its placement was
            // already counted.
            trackAdDisplayed(section.adsPlacementId, section.adProviderId, "reused revive view")
            return
        }

        // The provider ID must be a numeric string, because toInt throws on anything else.
        OwnAdsManager.getReviveAdsByProviderId(section.adProviderId.toInt()) { revive ->
            if (revive?.html == null) {
                // The header is hidden whenever HTML is missing. Title and WebView are hidden too
                // only if ads are enabled globally, a home fallback exists, and the user type
                // passes the "appodeal" list (null meaning unrestricted); otherwise the early
                // returns leave them as they are.
                hideSectionLayout()
                if (!AdsConfigRepository.isAdsEnabledGlobally()) return@getReviveAdsByProviderId
                if (!OwnAdsManager.isHomeFallbackExist()) return@getReviveAdsByProviderId
                val allowedFallback =
                    OwnAdsManager.getHomeScreenNativeAdsUserTypes("appodeal")
                if (allowedFallback != null && !allowedFallback.contains(userType)) return@getReviveAdsByProviderId
                hideContent()
            } else {
                // The cache is filled before loading, so any later setup on this view skips the
                // fetch.
                htmlContent = revive.html
                widthHtml = revive.width
                heightHtml = revive.height
                loadHtml(revive.html, widthHtml, heightHtml, section.adsPlacementId, section.adProviderId)
            }
        }
    }

    private fun hideContent() {
        binding.txtReviveTitle.gone()
        binding.sectionLayout.gone()
        binding.webViewHtmlEmbeddingId.gone()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadHtml(
        html: String?,
        width: Int,
        height: Int,
        placementId: String,
        providerId: String
    ) {
        // Padding is cleared and the height is set from the ad's size before the HTML loads. The
        // first callback reports display once the page has loaded, and the second reports a click.
        binding.webViewHtmlEmbeddingId.setPadding(0,0,0,0)

        EmbeddingManager.setWebViewHeight(context, binding.webViewHtmlEmbeddingId, width, height)

        EmbeddingManager.loadHTMLEmbedding(
            "",
            binding.webViewHtmlEmbeddingId,
            context.getColor(R.color.balBgPrimary),
            EmbeddingManager.EmbeddingType.HOME,
            html,
            {
                trackAdDisplayed(placementId, providerId, "WebView loaded")
            },
            {
                trackAdEvent(context as Activity, placementId, providerId, AdAnalyticsEventManager.EventType.AD_CLICKED)
            }
        )

        // These calls make the section visible again, since an earlier setup on this view may have
        // hidden it.
        showSectionLayout()
        showContent()
    }

    private fun hideSectionLayout() {
        binding.sectionLayout.gone()
    }

    private fun showSectionLayout() {
        binding.sectionLayout.visible()
    }

    private fun showContent() {
        binding.txtReviveTitle.visible()
        binding.webViewHtmlEmbeddingId.visible()
    }

    private fun trackAdDisplayed(adPlacementId: String, adProviderId: String, tag: String) {
        // The check is keyed by placement ID alone, so two views with the same placement produce
        // one display event between them.
        if (!displayedAdIds.contains(adPlacementId)) {
            trackAdEvent(activity, adPlacementId, adProviderId, AdAnalyticsEventManager.EventType.AD_DISPLAYED)
            displayedAdIds.add(adPlacementId)
        }
    }

    private fun trackAdEvent(
        context: Activity,
        placementId: String,
        providerId: String,
        eventType: AdAnalyticsEventManager.EventType
    ) {
        AdAnalyticsEventManager.launchAnalyticsEvent(
            eventType = eventType,
            adType = AdAnalyticsEventManager.AdType.REVIVE,
            adProvider = AdAnalyticsEventManager.AdProvider.REVIVE,
            adPlacement = AdAnalyticsEventManager.AdPlacement.HOME_SCREEN,
            placementId = placementId,
            adProviderId = providerId,
            screenName = context::class.simpleName
        )
    }

    companion object {
        /**
         * Held in the companion object and shared by all instances. Entries are only added, never
         * removed, so the set lasts for the life of the process.
         */
        private val displayedAdIds = mutableSetOf<String>()
    }
}

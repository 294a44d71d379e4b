/*
 * Wraps one InMobiNativeAdView inside the AdRenderer container and drives it for each section.
 * render starts the load, and only a failed result changes the renderer's own visibility.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.feature.ads.domain.AdResult
import com.talvafen.panther.sdk.feature.ads.provider.inmobi.InMobiNativeAdView

/**
 * Renderer for InMobi native ads: loads the section's placement (its adProviderId) into an
 * [InMobiNativeAdView]; when no ad comes, the renderer hides, leaving no empty slot in the list.
 */
class InMobiAdRenderer(context: Context) : AdRenderer(context) {

    /**
     * Created and attached once at construction, so every render call reuses the same ad view.
     */
    private val adView = InMobiNativeAdView(context).also { addView(it) }

    override fun render(section: Section) {
        // Both the provider id and the placement id come from the section. Only AdResult.Failed is
        // acted on, and any other result leaves the renderer as it is.
        adView.loadAdViaProvider(section.adProviderId, section.adsPlacementId) { _, result ->
            if (result is AdResult.Failed) gone()
        }
    }

    override fun cleanup() = adView.cleanup()
}

/*
 * Hosts one ad renderer at a time inside an internal FrameLayout and picks it from the section's
 * type string on each setup. The chosen renderer is kept in renderer, so that the Revive failure
 * callback can clean it up before it swaps in an InMobi renderer, and so that cleanupRenderer can
 * release whatever is current. Failure handling depends on the type: a Revive-only section hides
 * the whole view, while the fallback path replaces the content in place.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.extensions.gone
import timber.log.Timber

/**
 * Unified ad section view that routes to the appropriate renderer
 * based on section type:
 * - "native-ad" → InMobi (immediate render, no fallback)
 * - "leaderboard-ad" → Revive (hide on failure, no fallback)
 * - "revive-ad" → Revive first, InMobi fallback on failure
 */
@SuppressLint("ViewConstructor")
class UnifiedAdSectionView(context: Context) : BALSectionsView(context) {

    /**
     * Holds the most recently created renderer; it is overwritten on each render and cleared by
     * cleanupRenderer.
     */
    private var renderer: AdRenderer? = null

    /**
     * Every render clears this container first, so only the newest renderer view stays attached.
     */
    private val container = FrameLayout(context)

    init {
        addView(container)
    }

    override fun setup(section: Section) {
        super.setup(section)

        Timber.d("[UNIFIED_AD] Setting up ad section: type=${section.type}, placementId=${section.adsPlacementId}")

        // Type strings are matched exactly; any other value, null included, falls to the else
        // branch and hides the view.
        when (section.type) {
            "native-ad" -> {
                Timber.d("[UNIFIED_AD] Section type: native_ad → rendering InMobi directly")
                renderInMobiAd(section)
            }
            "leaderboard-ad" -> {
                Timber.d("[UNIFIED_AD] Section type: leaderboard-ad → rendering Revive only (no fallback)")
                renderReviveOnly(section)
            }
            "revive-ad" -> {
                Timber.d("[UNIFIED_AD] Section type: revive_ad → trying Revive first (with InMobi fallback)")
                renderReviveWithFallback(section)
            }
            else -> {
                Timber.w("[UNIFIED_AD] Unknown section type: ${section.type}, hiding view")
                gone()
            }
        }
    }

    private fun renderInMobiAd(section: Section) {
        val inMobiRenderer = InMobiAdRenderer(context)
        renderer = inMobiRenderer
        container.removeAllViews()
        container.addView(inMobiRenderer)
        inMobiRenderer.render(section)
    }

    private fun renderReviveOnly(section: Section) {
        // The callback receives the Revive outcome; on failure, the entire section view is hidden
        // instead of being left empty.
        val reviveRenderer = ReviveAdRenderer(context) { success ->
            if (!success) {
                Timber.d("[UNIFIED_AD] Revive failed for leaderboard ${section.adsPlacementId}, hiding view")
                gone()
            } else {
                Timber.d("[UNIFIED_AD] Revive succeeded for leaderboard ${section.adsPlacementId}")
            }
        }
        renderer = reviveRenderer
        container.removeAllViews()
        container.addView(reviveRenderer)
        reviveRenderer.render(section)
    }

    private fun renderReviveWithFallback(section: Section) {
        val reviveRenderer = ReviveAdRenderer(context) { success ->
            if (!success) {
                Timber.d("[UNIFIED_AD] Revive failed for ${section.adsPlacementId}, falling back to InMobi")
                // The order matters: unless another setup ran since, renderer still holds this
                // Revive renderer, so it is cleaned up before renderInMobiAd overwrites the field.
                // Reversing these steps would clean up the new InMobi renderer instead.
                container.removeAllViews()
                renderer?.cleanup()
                renderInMobiAd(section)
            } else {
                Timber.d("[UNIFIED_AD] Revive succeeded for ${section.adsPlacementId}")
            }
        }
        // Assigned before render, so a failure callback that fires during render still finds this
        // renderer to clean up.
        renderer = reviveRenderer
        container.removeAllViews()
        container.addView(reviveRenderer)
        reviveRenderer.render(section)
    }

    /**
     * Releases the current renderer, and setting the field to null makes a repeated call do
     * nothing.
     */
    fun cleanupRenderer() {
        Timber.d("[UNIFIED_AD] Cleaning up renderer")
        renderer?.cleanup()
        renderer = null
    }
}

/*
 * Looks up a Revive ad by numeric zone. Only when the lookup returns HTML does it add a freshly
 * set up ReviveSectionView to this container.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.feature.ads.legacy.OwnAdsManager

/**
 * Renderer for Revive HTML ads; [onResult] reports whether an ad was shown. The zone (the
 * section's adProviderId) is asked for its ad through [OwnAdsManager]; when it has one, a
 * [ReviveSectionView] shows it.
 */
class ReviveAdRenderer(
    context: Context,
    private val onResult: (Boolean) -> Unit
) : AdRenderer(context) {

    override fun render(section: Section) {
        // A non-numeric adProviderId reports false at once, without any lookup.
        val zone = section.adProviderId.toIntOrNull() ?: return onResult(false)
        OwnAdsManager.getReviveAdsByProviderId(zone) { revive ->
            if (revive?.html == null) return@getReviveAdsByProviderId onResult(false)
            addView(ReviveSectionView(context).apply {
                // Requires the renderer's context to be a FragmentActivity, or the cast fails with
                // ClassCastException.
                activity = context as FragmentActivity
                setup(section)
            })
            onResult(true)
        }
    }
}

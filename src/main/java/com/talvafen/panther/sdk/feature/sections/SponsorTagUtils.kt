package com.talvafen.panther.sdk.feature.sections

import android.view.ViewGroup
import android.widget.TextView

import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.extensions.visible

object SponsorTagUtils {

    /**
     * Set visibility of the sponsor tag (marker ads) according to the given flag
     * @param view TView
     * @param visible visible/gone state
     */
    private fun setSponsorTagVisible(view: TextView, visible: Boolean) {
        // Hiding uses the gone extension, so a hidden tag takes no layout space.
        if (visible) view.visible() else view.gone()
    }

    /**
     * Set sponsor tag based on the essential condition
     * @param tvMarkerAds  TView
     */
    fun setupSponsorTag(tvMarkerAds: TextView, visible: Boolean) {
        setSponsorTagVisible(tvMarkerAds, visible)
    }

    /**
     * Setup sponsor tag and its margin based on the essential condition
     * @param tvMarkerAds - TView
     * @param normalMargin - Normal top margin (when condition is false)
     * @param condition - If true, margin is removed; if false, normal margin is applied
     * @param visible - visible/gone state
     */
    fun setupSponsorTagWithMarginCondition(
        tvMarkerAds: TextView, normalMargin: Int, condition: Boolean, visible: Boolean
    ) {
        setSponsorTagVisible(tvMarkerAds, visible)

        // Apply margin based on the condition
        val params = tvMarkerAds.layoutParams as ViewGroup.MarginLayoutParams
        // The cast above assumes the parent gives margin layout params; other params throw.
        if (condition) {
            params.topMargin = 0
        } else {
            // normalMargin is passed in dp units and converted here before use.
            params.topMargin = normalMargin.toDp()
        }
        // Setting the params again makes the changed margin apply in the next layout.
        tvMarkerAds.layoutParams = params
    }
}

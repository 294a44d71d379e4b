package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.extensions.gone
import timber.log.Timber

/**
 * Renderer for InMobi native ads. The InMobi SDK is not part of this build, so no native ad can be
 * loaded: rendering hides the renderer, leaving no empty slot in the list.
 */
class InMobiAdRenderer(context: Context) : AdRenderer(context) {

    override fun render(section: Section) {
        Timber.d("[INMOBI] No InMobi SDK in this build, no ad for placement ${section.adsPlacementId}")
        gone()
    }
}

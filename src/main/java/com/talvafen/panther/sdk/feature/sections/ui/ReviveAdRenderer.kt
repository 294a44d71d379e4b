package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.Section
import timber.log.Timber

/**
 * Renderer for Revive HTML ads; [onResult] reports whether an ad was shown. The Revive ad source
 * (the own-ads manager that fetches a zone's HTML) is not part of this build, so every render
 * reports failure and the caller hides the slot or falls back.
 */
class ReviveAdRenderer(
    context: Context,
    private val onResult: (Boolean) -> Unit
) : AdRenderer(context) {

    override fun render(section: Section) {
        Timber.d("[REVIVE] No Revive ad source in this build, no ad for zone ${section.adProviderId}")
        onResult(false)
    }
}

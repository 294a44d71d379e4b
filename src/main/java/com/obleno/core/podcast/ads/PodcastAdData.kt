package com.obleno.core.podcast.ads

import android.net.Uri
import com.ad.core.adFetcher.model.VastExtension
import com.ad.core.module.AdDataForModules

data class PodcastAdData(val adData: AdDataForModules) {
    /**
     * Lazy, so the extension lookup runs only on first access.
     */
    val extension: VastExtension? by lazy { adData.extensions.firstOrNull() }
    /**
     * The extension's position text is parsed as a number, and text that is not numeric gives null.
     */
    val position: Double? by lazy { extension?.position?.toDoubleOrNull() }
    /**
     * Evaluated eagerly at construction, which forces the lazy extension lookup right away.
     */
    val context: String? = extension?.adContext
    val companionZoneId: String? by lazy { extension?.companionZoneId }
    var hasCompanion = false
    var directSelectionUri: Uri? = null
}

package com.talvafen.panther.sdk.feature.ads.legacy.pelrorio

/**
 * Pelrorio ad settings passed to BALOptions.setupPelrorioData.
 */
data class BALPelrorioModel(
    val zoneId: Int,
    val siteId: Int
)

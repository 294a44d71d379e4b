package com.talvafen.panther.sdk.feature.ads.legacy.obleno

/**
 * Obleno ad settings passed to BALOptions.setupOblenoData.
 */
data class BALOblenoModel(
    val zoneID: String,
    val publisher: String
)

package com.ad.core.video

import android.view.View

/**
 * The video friendly obstruction
 * @property view The UI element that is an obstruction from a friendly party
 * @property purpose The obstruction's purpose
 * @property detailedReason Detailed reason as to why this obstruction exists
 */
data class AdVideoFriendlyObstruction(
    val view: View,
    var purpose: AdVideoFriendlyObstructionPurpose,
    var detailedReason: String? = null
)

package com.ad.core.adFetcher.model

/**
 * Both fields default to null, so an absent click-through and an empty tracking list stay
 * distinguishable.
 */
data class IconClicks @JvmOverloads constructor(
    var iconClickThrough: String? = null,
    var iconClickTrackingList: List<IconClickTracking>? = null,
    override var xmlString: String? = null
) : VastDataClassInterface

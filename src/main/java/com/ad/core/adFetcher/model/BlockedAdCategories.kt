package com.ad.core.adFetcher.model

/**
 * Authority and value default to null, and nothing here requires either to be present.
 */
data class BlockedAdCategories @JvmOverloads constructor(
    var authority: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
): VastDataClassInterface

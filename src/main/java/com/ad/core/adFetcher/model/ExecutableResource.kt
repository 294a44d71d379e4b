package com.ad.core.adFetcher.model

/**
 * The resource text defaults to empty; apiFramework and type stay null when unset.
 */
data class ExecutableResource @JvmOverloads constructor(
    var apiFramework: String? = null,
    var type: String? = null,
    var value: String = "",
    override var xmlString: String? = null
) : VastDataClassInterface

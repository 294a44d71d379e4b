/*
 * Holds optional data and meta parts, each null when absent.
 */
package com.talvafen.analytics.sdk.entities

data class BALAnalyticsResponse(
    val data: Data? = null,
    val meta: Meta? = null
)

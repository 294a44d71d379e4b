/*
 * Pairs an optional resource class with an optional id, both defaulting to null.
 */
package com.talvafen.analytics.sdk.entities

data class Meta(
    val resourceClass: String? = null,
    val id: String? = null
)

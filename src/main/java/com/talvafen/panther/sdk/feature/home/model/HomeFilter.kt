package com.talvafen.panther.sdk.feature.home.model

/**
 * One chip of the home filter bar: the screen it loads and whether it is the selected one.
 */
data class HomeFilter(
    val screenId: Int,
    val name: String,
    var isActive: Boolean = false
)

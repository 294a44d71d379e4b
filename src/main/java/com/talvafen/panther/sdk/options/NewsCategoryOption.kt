package com.talvafen.panther.sdk.options

/**
 * A news category shown as its own tab (concerts, VIP): the tab title and the id of the category
 * whose articles it lists.
 */
data class NewsCategoryOption(
    val title: String,
    val categoryId: String
)

package com.talvafen.panther.sdk.feature.favorites

/**
 * Page size threshold used when deciding to load more favorites.
 */
const val SIZE_LIMIT_LOAD_MORE_FAVORITE = 10

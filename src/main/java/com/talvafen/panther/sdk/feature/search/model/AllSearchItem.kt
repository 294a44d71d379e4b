package com.talvafen.panther.sdk.feature.search.model

import com.google.gson.annotations.SerializedName

/**
 * One page of search hits; next and previous are page URLs, null at the ends.
 */
data class AllSearchItem(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<SearchItem> = emptyList()
)

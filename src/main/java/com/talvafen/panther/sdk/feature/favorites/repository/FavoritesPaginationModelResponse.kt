package com.talvafen.panther.sdk.feature.favorites.repository

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's favorites. next is the next page URL, null on the last page; pageState
 * is set by the app to the page number this response was loaded for.
 */
data class FavoritesPaginationModelResponse(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<PlayItemModelResponse> = emptyList(),
    @Transient var pageState: Int = 1
)

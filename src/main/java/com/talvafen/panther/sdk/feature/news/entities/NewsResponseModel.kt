package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * One page of articles. next is null on the last page. needsToRefresh is set by the app, not the
 * server: true when page 1 came back different from the list already shown.
 */
data class NewsResponseModel(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") var newsList: ArrayList<NewsItemResponse>? = null,
    @Transient var needsToRefresh: Boolean = false
)

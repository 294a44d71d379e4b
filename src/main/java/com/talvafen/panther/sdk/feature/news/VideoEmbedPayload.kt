package com.talvafen.panther.sdk.feature.news

import com.google.gson.annotations.SerializedName

/**
 * The video a JavaScript video embed reports playing or pausing. mediaType is "podcast" for a
 * podcast episode, whose podcastTitle is then shown.
 */
data class VideoEmbedPayload(
    @SerializedName("videoId") val videoId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("videoType") val videoType: String?,
    @SerializedName("mediaType") val mediaType: String?,
    @SerializedName("podcastTitle") val podcastTitle: String?
)

package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * Full article. content is null for an article that only links out (externalLink); contentHtmlUrl,
 * when given, is where the rendered article is loaded from.
 */
data class NewsDetailResponseModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("content_html_url") val contentHtmlUrl: String? = null,
    @SerializedName("external_link") val externalLink: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("news_main_tag") val newsMainTag: String? = null,
    @SerializedName("playable") val playable: Boolean? = null,
    @SerializedName("updated") val updated: String? = null,
    /** The article has a contest (BaseNewsFragment.launchContest). */
    @SerializedName("is_contest") val isContest: Boolean = false
)

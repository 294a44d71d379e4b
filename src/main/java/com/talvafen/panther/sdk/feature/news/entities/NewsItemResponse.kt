/*
 * Gson model of one news list entry, plus helpers the list uses to choose a row type and to open
 * the item. embed and header are @Transient, so Gson neither reads nor writes them and the app
 * sets them itself; isAdsItem and isHeader read them back. mapNewsItemToPayload copies only the
 * id, image, title, external link, video URL and playable into the payload.
 */
package com.talvafen.panther.sdk.feature.news.entities

import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One article or video of a news list. An item built with an embed is an ad slot mixed into the
 * list by the app; header marks the first item of page 1. Neither comes from the server.
 */
data class NewsItemResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("external_link") val externalLink: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    /** Length of the video in seconds. */
    @SerializedName("video_duration") val videoDuration: Long? = null,
    @SerializedName("access_level") val accessLevel: String? = null,
    @SerializedName("is_sponsored") val isSponsored: Boolean = false,
    @SerializedName("playable") val playable: Boolean? = null,
    @SerializedName("published_date") val publishedDate: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("tags") val tags: List<Tags>? = null,
    @Transient val embed: HtmlEmbeddingResponseModel? = null,
    @Transient var header: Boolean = false
) {
    /**
     * The HTML embedding shown in place of the article card, or null for a regular article.
     */
    val adsItem: HtmlEmbeddingResponseModel?
        get() = embed

    /**
     * True exactly when an embed was given, in which case the server fields may all be null.
     */
    fun isAdsItem(): Boolean = adsItem != null

    /**
     * header is a var, so the flag can be set on an item after it was built.
     */
    fun isHeader(): Boolean = header

    /**
     * The payload that opens this item (detail screen, video or external link) or locks it.
     */
    fun mapNewsItemToPayload(): Payload.VideoPayload.News = Payload.VideoPayload.News(
        id,
        imageUrl,
        title,
        externalLink = externalLink,
        videoUrl = videoUrl,
        playable = playable
    )
}

package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import com.talvafen.commons.utils.Payload
import java.io.Serializable

/**
 * An article of the timeline. Every parameter has a default, so Gson uses the no-arg constructor
 * and absent keys keep these defaults. content and htmlContent are left out when the timeline is
 * stored (see ArticleConverter).
 */
data class Article(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val image_url: String? = null,
    @SerializedName("external_link") val external_link: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("html_content") var htmlContent: String = "",
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("access_level") val accessLevel: String? = null,
    @SerializedName("is_sponsored") val isSponsored: Boolean = false,
    @SerializedName("published_date") val publishedDate: String? = null,
    @SerializedName("playable") val playable: Boolean? = null,
    @SerializedName("tags") val tags: List<Tag>? = null
) : Serializable {

    /**
     * Tag names joined with a spaced bullet, e.g. "Law • Tax"; null when there are no tags.
     */
    val subtitle2: String?
        get() = tags?.joinToString(separator = " \u2022 ") { it.name }

    /**
     * The first tag is the article's main tag.
     */
    val newsMainTag: String?
        get() = tags?.firstOrNull()?.name

    fun mapArticleToPayload(): Payload.VideoPayload.News = Payload.VideoPayload.News(
        id = id,
        imageUrl = image_url,
        title = title,
        externalLink = external_link,
        videoUrl = videoUrl,
        playable = playable
    )

    /**
     * Formats of the article body; type is the "content_type" string.
     */
    enum class ContentType(@get:JvmName("typeValue") val type: String) {
        HTML("html"),
        MARKDOWN("markdown");

        /** Same as type, for callers that use the getter form. */
        fun getType(): String = type
    }
}

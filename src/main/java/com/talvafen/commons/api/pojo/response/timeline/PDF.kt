/*
 * Gson-mapped data class for a document item in a timeline, with one JSON key per property.
 * videoDuration and videoUrl are typed Any? so they accept any JSON value shape. subtitle2 is
 * computed from tags each time it is read.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName

data class PDF(
    @SerializedName("access_level")
    val accessLevel: String,
    @SerializedName("content_html_url")
    val contentHtmlUrl: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("external_link")
    val externalLink: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("is_locked")
    val isLocked: Boolean,
    @SerializedName("playable")
    val playable: Boolean,
    @SerializedName("published_date")
    val publishedDate: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("tags")
    val tags: List<Tag>? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("updated")
    val updated: String,
    @SerializedName("video_duration")
    val videoDuration: Any?,
    @SerializedName("video_url")
    val videoUrl: Any?
) {

    val subtitle2: String? get() {
        // Joins tag names with a spaced bullet, so tags A and B give "A • B". Null tags give null
        // and an empty list gives "".
        return this.tags?.joinToString(separator = " \u2022 ") { it.name }
    }

}

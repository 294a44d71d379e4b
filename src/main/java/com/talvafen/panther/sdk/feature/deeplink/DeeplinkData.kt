/*
 * Gson model of a deeplink payload; every field is nullable, so keys missing from the JSON stay
 * null.
 */
package com.talvafen.panther.sdk.feature.deeplink

import com.google.gson.annotations.SerializedName

data class DeeplinkData(
    @SerializedName("pdf_id") val pdfId: Int? = null,
    @SerializedName("article_id") val articleId: Int? = null,
    @SerializedName("playlist_id") val playlistId: Int? = null,
    @SerializedName("track_id") val trackId: Int? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("screen_id") val screenId: String? = null,
    @SerializedName("access_level") var accessLevel: String? = null
)

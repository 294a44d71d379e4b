package com.talvafen.panther.sdk.feature.search.model

import com.google.gson.annotations.SerializedName

/**
 * One search hit: a playlist, podcast or other content, type naming which.
 */
data class SearchItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("type") val type: String = "",
    @SerializedName("cover_image_url") val coverImage: String? = null,
    @SerializedName("access_level") val accessLevel: String? = null
)

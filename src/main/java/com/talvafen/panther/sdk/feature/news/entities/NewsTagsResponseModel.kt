/*
 * Gson models for the news tag bar; every field has a default, so a response that omits one still
 * parses to non-null values.
 */
package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * Article categories for the tag bar, with its configuration.
 */
data class NewsTagsResponseModel(
    @SerializedName("categories") val categories: List<NewsCategory> = emptyList(),
    @SerializedName("configuration") val configuration: NewsTagsConfiguration = NewsTagsConfiguration()
)

/**
 * A missing name parses as an empty string.
 */
data class NewsCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
)

/**
 * When deselectionAllowed is false one category always stays selected.
 */
data class NewsTagsConfiguration(
    @SerializedName("deselection_allowed") val deselectionAllowed: Boolean = false
)

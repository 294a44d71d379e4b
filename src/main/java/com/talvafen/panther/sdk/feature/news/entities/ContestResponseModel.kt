package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

/**
 * Contest attached to an article. requiredQuestions holds the ids of the questions to answer
 * before taking part.
 */
data class ContestResponseModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("required_questions") val requiredQuestions: List<Int> = emptyList()
)

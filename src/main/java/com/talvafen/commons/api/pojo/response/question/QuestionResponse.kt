/*
 * Gson model for a question set, with its id, title, color, access level and flags for text and
 * voice messaging.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class QuestionResponse(
    @SerializedName("color")
    val color: String,
    @SerializedName("external_messaging_providers")
    val externalMessagingProviders: List<ExternalMessagingProvider>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("questions")
    val questions: List<QuestionItemResponse>,
    @SerializedName("text_message_enabled")
    val textMessageEnabled: Boolean,
    @SerializedName("voice_message_enabled")
    val voiceMessageEnabled: Boolean,
    @SerializedName("access_level")
    val accessLevel: String,
    @SerializedName("missing_requirements")
    val missingRequirements: List<String>? = null
)

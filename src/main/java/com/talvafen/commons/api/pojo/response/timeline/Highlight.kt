/*
 * Holds one timeline highlight item parsed from JSON, with each snake_case key mapped through
 * @SerializedName to a read-only property. Java serialization also writes its HeroButton list, and
 * that succeeds only if those objects are serializable too.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id and type are non-null. target_string_id and style have no default, so Kotlin callers
 * must pass them, and target_url defaults to "" rather than null.
 */
data class Highlight(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("target_id")
    val target_id: Int? = null,
    @SerializedName("target_string_id")
    val target_string_id: String?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("target_url")
    val target_url: String? = "",
    @SerializedName("image_url")
    val image_url: String? = null,
    @SerializedName("logo_url")
    val logo_url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("lead_text")
    val lead_text: String? = null,
    @SerializedName("buttons")
    val buttons: List<HeroButton>? = null,
    @SerializedName("image_landscape_url")
    val image_landscape_url: String? = null,
    @SerializedName("image_square_url")
    val image_square_url: String? = null,
    @SerializedName("image_orientation")
    val image_orientation: String? = null,
    @SerializedName("scaling_anchor")
    val scaling_anchor: String? = null,
    @SerializedName("background_color")
    val background_color: String? = null
) : Serializable

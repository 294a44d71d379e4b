/*
 * Records the screen's full and inner dimensions, orientation and colour depth, each nullable.
 * SerializedName fixes Gson's snake_case keys, so renaming a property leaves the JSON unchanged.
 */
package com.talvafen.analytics.sdk.entities

import com.google.gson.annotations.SerializedName

data class Screen(
    @SerializedName("inner_width")
    var innerWidth: Int? = null,
    @SerializedName("orientation")
    var orientation: String? = null,
    @SerializedName("inner_height")
    var innerHeight: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("color_depth")
    var colorDepth: Int? = null,
    @SerializedName("height")
    var height: Int? = null
) : AnalyticsBaseModel()

/*
 * Provider timing and test settings, read by Gson from the snake_case JSON keys named in each
 * annotation.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class ProviderSettings(
    @SerializedName("test")
    val test: String,
    @SerializedName("image_auto_close_time")
    val imageAutoCloseTime: Int,
    @SerializedName("image_close_button_time")
    val imageCloseButtonTime: Int
)

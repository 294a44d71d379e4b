package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Size of a Google ad section in dp.
 */
data class AdSize(
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0
) : Serializable

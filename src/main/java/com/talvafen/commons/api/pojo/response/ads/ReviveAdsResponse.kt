/*
 * Carries one ad served as HTML markup with its width and height, as Gson reads it from JSON.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class ReviveAdsResponse(
    @SerializedName("html")
    val html: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("iframeFriendly")
    val iframeFriendly: Boolean,
    @SerializedName("autoCloseTime")
    val autoCloseTime: Int?,
    @SerializedName("closeButtonTime")
    val closeButtonTime: Int?
)

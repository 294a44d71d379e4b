/*
 * Carries an advertisement's id and type read from JSON; either may be null.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import com.google.gson.annotations.SerializedName

data class AdvertisementResponse (
    @SerializedName("id") val id:Int? = null,
    @SerializedName("type") val type: String? = null
)

/*
 * Gson-mapped response shared by both calls: resolving reads data, and share creation reads
 * share_link.
 */
package com.talvafen.panther.sdk.feature.deeplink

import com.google.gson.annotations.SerializedName

data class DeeplinkResponseModel(
    @SerializedName("data") val deeplinkData: DeeplinkData? = null,
    @SerializedName("id") val id: String? = "",
    @SerializedName("share_link") val shareLink: String? = ""
)

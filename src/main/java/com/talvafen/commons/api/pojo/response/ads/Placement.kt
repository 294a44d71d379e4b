/*
 * Gson model pairing a provider name with its ad id, which may be null.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class Placement(
    @SerializedName("provider") val provider: String,
    @SerializedName("ad_provider_id") val adProviderId: String?
)

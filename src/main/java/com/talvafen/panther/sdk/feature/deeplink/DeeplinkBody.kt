/*
 * Gson wrapper that parses the JSON "data" object into DeeplinkData.
 */
package com.talvafen.panther.sdk.feature.deeplink

import com.google.gson.annotations.SerializedName

data class DeeplinkBody(
    @SerializedName("data") val deeplinkData: DeeplinkData
)

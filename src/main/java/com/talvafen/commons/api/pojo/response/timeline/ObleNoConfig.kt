/*
 * Holds the obleno settings nested in AndroidConfig: a server url, zone ids and a companion id.
 * Each one is nullable and defaults to null.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ObleNoConfig(
                        @SerializedName("server_url") val server: String? = null,
                         @SerializedName("zone_ids") val zoneIds: List<Int>? = null,
                         @SerializedName("companion_id") val companionId: Int? = null
) : Serializable

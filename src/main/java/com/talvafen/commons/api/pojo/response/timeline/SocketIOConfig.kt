/*
 * Gson maps the metadata_enabled key here, and the flag defaults to true when absent.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SocketIOConfig(
    @SerializedName("metadata_enabled") val metadataEnabled: Boolean = true
) : Serializable

/*
 * Gson fills this upload reply from JSON: a url, a separate get_url, and a map of string fields.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class UploadResponse (
        @SerializedName("fields") val fields: Map<String, String>,
        @SerializedName("get_url") val getUrl: String,
        @SerializedName("url") val url: String
)

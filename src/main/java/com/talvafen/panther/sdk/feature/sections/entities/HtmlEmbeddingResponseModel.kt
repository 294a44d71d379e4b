/*
 * Gson-parsed HTML embedding record; every field is nullable, so a missing JSON key leaves it
 * null.
 */
package com.talvafen.panther.sdk.feature.sections.entities

import com.google.gson.annotations.SerializedName

data class HtmlEmbeddingResponseModel(
    @SerializedName("id") val id:String? ,
    @SerializedName("name") val name:String? ,
    @SerializedName("content") val content:String? ,
    @SerializedName("width") val width:Int? ,
    @SerializedName("height") val height:Int?
)

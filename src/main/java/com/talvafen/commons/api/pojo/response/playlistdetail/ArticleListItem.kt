/*
 * Holds one article entry read from JSON, keeping the JSON key names as property names; every
 * field is nullable and defaults to null.
 */
package com.talvafen.commons.api.pojo.response.playlistdetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, and every field type is serializable too, so whole instances can go through Java
 * serialization.
 */
data class ArticleListItem(
        @SerializedName("playlist") val playlist:Int?=null,
        @SerializedName("image_url") val image_url:String?=null,
        @SerializedName("id") val id:Int?=null,
        @SerializedName("title") val title:String?=null,
        @SerializedName("content") val content:String?=null) : Serializable

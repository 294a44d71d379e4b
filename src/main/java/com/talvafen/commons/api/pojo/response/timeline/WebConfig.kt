/*
 * Gson maps the JSON key fav_icon onto this nullable, serializable field.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WebConfig(@SerializedName("fav_icon")
val favIcon: String? = null) : Serializable

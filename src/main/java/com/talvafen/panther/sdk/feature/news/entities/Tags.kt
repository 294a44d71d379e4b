/*
 * Gson-mapped tag with optional id and name, both null when absent.
 */
package com.talvafen.panther.sdk.feature.news.entities

import com.google.gson.annotations.SerializedName

data class Tags(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null)

/*
 * Parcelable album record filled by Gson; both fields are null when absent, and id stays mutable
 * after creation.
 */
package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Album(
    @field:SerializedName("name") val name: String? = null,
    var id: Int? = null,
) : Parcelable

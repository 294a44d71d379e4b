package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Contributors Data Model.
 */
@Parcelize
data class Contributors(
    @field:SerializedName("composers") val composers: List<String>? = null,
    @field:SerializedName("lyricists") val lyricists: List<String>? = null,
) : Parcelable

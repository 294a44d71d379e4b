/*
 * Parcelable request body for creating a named mix from its items, serialized by Gson as name and
 * items.
 */
package com.talvafen.panther.sdk.feature.mixer.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateMixBody(
    @SerializedName("name")
    val name: String,
    @SerializedName("items")
    val items: List<CreateMixItem>
) : Parcelable

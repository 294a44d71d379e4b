/*
 * A Gson-mapped page of playlist mix choices: a total count, next and previous page links that may
 * be null, and this page's results.
 */
package com.talvafen.panther.sdk.feature.mixer.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AllMixChoices(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<PlaylistMixItem>
) : Parcelable

/*
 * A parcelable, Gson-mapped page of mix items with count, nullable next and previous links, and
 * results.
 */
package com.talvafen.panther.sdk.feature.mixer.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AllMixItem(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<MixItem>
) : Parcelable {
    companion object {
        /**
         * Compile-time limit of four, reachable without an instance.
         */
        const val MAX_NUMBER_OF_MIXES = 4
    }
}

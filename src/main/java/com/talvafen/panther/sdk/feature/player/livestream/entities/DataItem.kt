/*
 * One parcelable result entry with a numeric result type, metadata and status, each read by Gson
 * from its snake_case key and left null if that key is absent.
 */
package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DataItem(
	@field:SerializedName("result_type") val resultType: Int? = null,
	@field:SerializedName("metadata") val metadata: Metadata? = null,
	@field:SerializedName("status") val status: Status? = null
) : Parcelable

package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Server status of one live-stream result: a code and its message; both stay null when absent.
 */
@Parcelize
data class Status(
	@field:SerializedName("code") val code: Int? = null,
	@field:SerializedName("msg") val msg: String? = null
) : Parcelable

/*
 * Parcelable genre entry whose name Gson reads from the "name" key, null when missing.
 */
package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenresItem(
	@field:SerializedName("name") val name: String? = null
) : Parcelable{
	/**
	 * Prints only the name, matching the generated data class format.
	 */
	override fun toString(): String {
		return "GenresItem(name=$name)"
	}
}

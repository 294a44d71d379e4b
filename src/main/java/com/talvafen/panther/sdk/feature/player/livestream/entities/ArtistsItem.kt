/*
 * Parcelable artist entry whose name Gson reads from the "name" key, null when missing.
 */
package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ArtistsItem(
	@field:SerializedName("name") val name: String? = null,
) :Parcelable{
	/**
	 * Gives the same text a data class would generate for this single field.
	 */
	override fun toString(): String {
		return "ArtistsItem(name=$name)"
	}
}

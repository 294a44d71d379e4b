/*
 * Gson fills these four nullable properties from the JSON fields next, previous, count and
 * results, so a missing field reads as null.
 */
package com.talvafen.panther.sdk.feature.voucher.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoucherResponse(
	@SerializedName("next") val next: String? = null,
	@SerializedName("previous") val previous: String? = null,
	@SerializedName("count") val count: Int? = null,
	@SerializedName("results") val results: List<VoucherModel>? = null
) : Serializable

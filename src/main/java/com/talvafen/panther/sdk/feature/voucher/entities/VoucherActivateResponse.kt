package com.talvafen.panther.sdk.feature.voucher.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Answer to activating a voucher: the time the activated voucher runs out.
 */
data class VoucherActivateResponse(
    @SerializedName("activated") val activated: Boolean? = null,
    @SerializedName("activation_expiry") val activationExpiry: String? = null
) : Serializable

package com.talvafen.panther.sdk.feature.voucher.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One wallet voucher. Before activation it runs from userReceivedTime to userExpiry; once
 * activated it runs out at activationExpiry. Serializable, since it is passed to the voucher
 * detail screen in a Bundle. transitionName is set by the list that shows the voucher, for the
 * shared-element transition.
 */
data class VoucherModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("activated") val activated: Boolean? = null,
    @SerializedName("user_received_time") val userReceivedTime: String? = null,
    @SerializedName("user_expiry") val userExpiry: String? = null,
    @SerializedName("activation_expiry") val activationExpiry: String? = null,
    var transitionName: String = ""
) : Serializable

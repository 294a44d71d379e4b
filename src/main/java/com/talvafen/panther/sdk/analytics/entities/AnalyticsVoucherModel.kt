/*
 * Gson-mapped analytics payload for a voucher, with an optional id and label, built on the base
 * model's default constructor.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsVoucherModel(
        @SerializedName("id") var id: String? = null,
        @SerializedName("label") var label: String? = null
) : AnalyticsBaseModel()

/*
 * Gson maps the JSON fields id and user_type onto this response body.
 */
package com.talvafen.panther.sdk.payment.rest

import com.google.gson.annotations.SerializedName

data class BalPaymentSubscriptionResponseModel(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("user_type") var userType: String? = null,
)

/*
 * Payment setup: whether paying is allowed, monthly and yearly subscription models, an API key and
 * optional display names.
 */
package com.talvafen.panther.sdk.payment.entities

data class BALPaymentModel(
    val isPaymentAllowed: Boolean?,
    val monthlySubscriptionModel: SubscriptionModel?,
    val yearlySubscriptionModel: SubscriptionModel?,
    val googleApiKey: String?,
    val monthlySubscriptionName: String? = null,
    val yearlySubscriptionName: String? = null,
)

/*
 * Holds a price, a trial period and a subscription type as nullable strings. None has a default,
 * so every caller must pass all three.
 */
package com.talvafen.panther.sdk.payment.ui

data class SubscriptionTypeInfoViewData(
    val price: String?,
    val trialPeriod: String?,
    val subscriptionType: String?
)

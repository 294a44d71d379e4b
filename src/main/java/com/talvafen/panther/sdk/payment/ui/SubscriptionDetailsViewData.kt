/*
 * Holds a subscription's display state: an active flag that may be null and defaults to false, the
 * subscription and next billing dates as nullable strings, and flags for trial and detected
 * unsubscribe.
 */
package com.talvafen.panther.sdk.payment.ui

data class SubscriptionDetailsViewData(
    val isActive: Boolean? = false,
    val subscriptionDate: String?,
    val nextBillingDate: String?,
    val unsubscribeDetected: Boolean,
    val isTrial: Boolean,
)

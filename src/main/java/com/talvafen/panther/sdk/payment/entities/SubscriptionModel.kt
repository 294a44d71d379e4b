/*
 * Identifies one subscription by its id and base plan.
 */
package com.talvafen.panther.sdk.payment.entities

data class SubscriptionModel(
    val id: String,
    val basePlan: String,
)

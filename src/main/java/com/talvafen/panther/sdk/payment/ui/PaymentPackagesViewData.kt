/*
 * Describes one payment option row and turns its type into a title, preferring a configured
 * subscription name over the string resources.
 */
package com.talvafen.panther.sdk.payment.ui

import android.content.Context
import com.talvafen.commons.R

const val MONTHLY = "MONTHLY"

const val ANNUAL = "ANNUAL"

data class PaymentPackagesViewData(
    val priceValue: String,
    val durationValue: String,
    val type: PaymentType,
    val trialDuration: String = "",
)

/**
 * Example: MONTHLY with a null name gives subscription_monthly_title; any other type gives an
 * empty string.
 */
fun mapPaymentTypeToString(
    context: Context,
    paymentType: PaymentType,
    monthlySubscriptionName: String?,
    yearlySubscriptionName: String?
): String {
    return when (paymentType) {
        PaymentType.MONTHLY -> monthlySubscriptionName ?: context.getString(R.string.subscription_monthly_title)
        PaymentType.ANNUAL -> yearlySubscriptionName ?: context.getString(R.string.subscription_yearly_title)
        else -> ""
    }
}

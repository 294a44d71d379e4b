/*
 * Defines package-level string constants that name the monthly and yearly subscription periods.
 * JvmName fixes the class name Java callers use.
 */
@file:JvmName("PaymentSubscriptionsFragmentKt")

package com.talvafen.panther.sdk.payment.ui

const val GOOGLE_PLAY_SUBSCRIPTION_INFO_MONTHLY = "month"
const val GOOGLE_PLAY_SUBSCRIPTION_INFO_YEARLY = "annual"

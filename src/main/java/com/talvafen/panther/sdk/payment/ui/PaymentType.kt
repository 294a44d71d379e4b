/*
 * Enum of billing periods, each carrying in value the store type name held by a same-named
 * top-level constant.
 */
package com.talvafen.panther.sdk.payment.ui

/**
 * Billing period of a subscription package; value is the package type name from the store.
 * UNKNOWN covers any other period, which gets no name or subtitle.
 */
enum class PaymentType(val value: String) {
    MONTHLY(com.talvafen.panther.sdk.payment.ui.MONTHLY),
    ANNUAL(com.talvafen.panther.sdk.payment.ui.ANNUAL),
    UNKNOWN("");
}

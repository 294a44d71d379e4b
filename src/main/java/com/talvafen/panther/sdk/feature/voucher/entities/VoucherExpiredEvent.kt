package com.talvafen.panther.sdk.feature.voucher.entities

/**
 * Posted on the EventBus when the countdown of a shown voucher reaches zero, so wallet lists
 * reload.
 */
data class VoucherExpiredEvent(val voucherId: String)

package com.talvafen.panther.sdk.payment.ui

/**
 * The subscription options screen's name for a package row; the rows are PaymentPackagesViewData.
 */
typealias SubscriptionTypeViewData = PaymentPackagesViewData

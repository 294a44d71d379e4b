/*
 * Wraps the Retrofit PaymentApi so callers get an unexecuted Call that notifies the backend at a
 * given endpoint.
 */
package com.talvafen.panther.sdk.payment.rest

import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.BALPlayer
import retrofit2.Call

class PaymentRepository : BALBaseRepository() {

    /**
     * The Retrofit instance is chosen once, at construction, from the payment-allowed flag; a null
     * flag counts as false.
     */
    var api = BALNetworkModule.getRetrofitInstance(
        BALPlayer.paymentAllowed?.isPaymentAllowed ?: false
    ).create(PaymentApi::class.java)

    fun notifyBackendPaymentSubscriptionPass(endpoint: String): Call<BalPaymentSubscriptionResponseModel> =
        api.notifyBackendPaymentSubscriptionPass(endpoint)

}

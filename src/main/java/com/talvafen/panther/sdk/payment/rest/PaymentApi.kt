/*
 * Retrofit interface for one POST whose whole address each caller passes through @Url, returning a
 * Call the caller executes or enqueues.
 */
package com.talvafen.panther.sdk.payment.rest

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentApi {
    /**
     * Tells the backend the user's subscription went through ({appGroup}/payment/subscription-pass/);
     * the answer carries the new user type.
     */
    @POST
    fun notifyBackendPaymentSubscriptionPass(@Url endpoint: String): Call<BalPaymentSubscriptionResponseModel>
}

/*
 * Runs asynchronous Retrofit calls to read, list, activate and remove vouchers. Each method builds
 * a URL under BALEndPoints.appGroup, enqueues it on the shared VoucherApi and reports once to a
 * BALRestCallback: onSuccess on a 2xx response, onError otherwise. Detail, activation and removal
 * turn failures into messages through the base class's handleError or handleDefaultError, while
 * the two list methods report a fixed message instead. Callers normally share the single instance
 * from the companion object rather than constructing their own.
 */
package com.talvafen.panther.sdk.feature.voucher.rest

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherActivateResponse
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class VoucherRepository : BALBaseRepository() {
    /**
     * The payment flag is read only when this repository is constructed, so changing it later does
     * not change the Retrofit instance this object already uses.
     */
    private val api = BALNetworkModule.getRetrofitInstance(BALPlayer.paymentAllowed?.isPaymentAllowed == true)
        .create(VoucherApi::class.java)

    /**
     * A non-2xx reply goes through handleError(response), so the server's error body can shape the
     * message. A transport failure reaches onFailure instead and gets handleDefaultError().
     */
    fun launchGetVoucherDetail(voucherId: String, callback: BALRestCallback<VoucherModel>) {
        // The id is placed in the path as given, so with appGroup "g" and id "42" the URL becomes
        // "g/voucher/42/".
        val url = "${BALEndPoints.appGroup}/voucher/$voucherId/"

        api.getVoucherDetail(url).enqueue(object : Callback<VoucherModel> {
            override fun onResponse(
                call: Call<VoucherModel>,
                response: Response<VoucherModel>
            ) {
                if (response.isSuccessful) callback.onSuccess(response.body()!!)
                else callback.onError(handleError(response))
            }

            override fun onFailure(call: Call<VoucherModel>, t: Throwable) {
                callback.onError(handleDefaultError())
            }
        })
    }

    fun launchGetVouchers(callback: BALRestCallback<VoucherResponse>) {
        val url = "${BALEndPoints.appGroup}/voucher/"

        api.getVouchers(url, 100).enqueue(object : Callback<VoucherResponse> {
            override fun onResponse(
                call: Call<VoucherResponse>,
                response: Response<VoucherResponse>
            ) {
                if (response.isSuccessful) {
                    // Logs the number of vouchers in the page at verbose level; when results is
                    // absent, the safe call logs null instead of failing.
                    Timber.v("Test repository -> ${response.body()!!.results?.size}")
                    callback.onSuccess(response.body()!!)
                } else callback.onError("")
            }

            override fun onFailure(call: Call<VoucherResponse>, t: Throwable) {
                callback.onError("")
            }
        })
    }

    fun launchGetPromotionVouchers(callback: BALRestCallback<VoucherResponse>) {
        val url = "${BALEndPoints.appGroup}/voucher/promotion"

        api.getPromotionVouchers(url).enqueue(object : Callback<VoucherResponse> {
            override fun onResponse(
                call: Call<VoucherResponse>,
                response: Response<VoucherResponse>
            ) {
                if (response.isSuccessful) callback.onSuccess(response.body()!!)
                else callback.onError("")
            }

            override fun onFailure(call: Call<VoucherResponse>, t: Throwable) {
                callback.onError("")
            }
        })
    }

    /**
     * Uses the same error routing as launchGetVoucherDetail, and the parsed
     * VoucherActivateResponse is what the caller receives.
     */
    fun launchActivateVoucher(voucherId: String, callback: BALRestCallback<VoucherActivateResponse>) {
        val url = "${BALEndPoints.appGroup}/voucher/$voucherId/activate/"

        api.activateVoucher(url).enqueue(object : Callback<VoucherActivateResponse> {
            override fun onResponse(
                call: Call<VoucherActivateResponse>,
                response: Response<VoucherActivateResponse>
            ) {
                if (response.isSuccessful) callback.onSuccess(response.body()!!)
                else callback.onError(handleError(response))
            }

            override fun onFailure(call: Call<VoucherActivateResponse>, t: Throwable) {
                callback.onError(handleDefaultError())
            }
        })
    }

    /**
     * The response body is typed Any because it is never read.
     */
    fun launchRemoveVoucher(voucherId: String, callback: BALRestCallback<Any>) {
        val url = "${BALEndPoints.appGroup}/voucher/$voucherId/remove/"

        api.removeVoucher(url).enqueue(object : Callback<Any> {
            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                // Success is signalled with no argument, so only the status code matters here.
                if (response.isSuccessful) callback.onSuccess()
                else callback.onError(handleError(response))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(handleDefaultError())
            }
        })
    }

    companion object {
        /**
         * The first read of instance triggers Holder's initialization, which builds the
         * repository. Every later read returns that same object.
         */
        val instance : VoucherRepository by lazy {
            Holder.instance
        }
    }

    // Holds the single repository instance that the lazy companion property hands out.
    object Holder {
        val instance = VoucherRepository()
    }
}

/*
 * Wraps a Retrofit DeeplinkApi built from the shared network instance. Each method returns an
 * unexecuted Call, so the caller decides how to run it.
 */
package com.talvafen.panther.sdk.feature.deeplink

import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import retrofit2.Call

class DeeplinkRepository : BALBaseRepository() {
    private val api: DeeplinkApi = BALNetworkModule.getRetrofitInstance().create(DeeplinkApi::class.java)
    fun getDeeplinkData(url: String): Call<DeeplinkResponseModel> {
        return api.getDeeplinkData(url)
    }
    /**
     * endPoint is passed through whole; the manager builds it as domain plus "/s/".
     */
    fun getShareLink(endPoint: String, deeplinkBody: DeeplinkBody): Call<DeeplinkResponseModel> {
        return api.getShareLink(endPoint, deeplinkBody)
    }
}

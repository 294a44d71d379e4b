/*
 * Sends analytics events through Retrofit to one tracking URL built at construction from an
 * analytics id and BALEndPoints.baseUrl. track enqueues the call asynchronously and reports each
 * result through AnalyticsListener, one callback per call. Because the URL is fixed in init, a
 * later setupEndpoint call does not change where an existing instance posts.
 */
package com.talvafen.analytics.sdk.rest

import android.content.Context
import com.talvafen.analytics.sdk.entities.BALAnalyticsData
import com.talvafen.analytics.sdk.entities.BALAnalyticsResponse
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.utils.BALDeviceUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnalyticsRepository(context: Context, apiKey: String, balAnalyticsId: String = "") {
    private var api: AnalyticsApi = BALNetworkModule.getRetrofitInstance().create(AnalyticsApi::class.java)
    private var analyticsId = ""
    private var trackUrl = ""

    init {
        // An empty balAnalyticsId is replaced by the formatted app name and the API key, e.g.
        // "MyApp" and "k1" give "MyApp_k1".
        analyticsId = if (balAnalyticsId.isEmpty()) {

            val appName = BALDeviceUtils.appNameFormatted(context)
            "${appName}_$apiKey"
        } else {
            balAnalyticsId
        }
        // The producer serves the product's own API hosts; another one (a custom-<host>-<key> API
        // key, see BALOptions) takes the events itself.
        val api = BALEndPoints.baseUrl.toHttpUrlOrNull()?.takeUnless { it.host.endsWith("zaltevex.com") || it.host.endsWith("audio.one") }
        // If parsing fails or takeUnless rejects the host, the result is null and the fixed root
        // is used; resolve("/") keeps only scheme, host and port and ends in a slash.
        trackUrl = "${api?.resolve("/") ?: "https://producer.analytics.zaltevex.com/"}api/v1/events/${analyticsId}"
    }

    fun track(event: BALAnalyticsData, listener: AnalyticsListener) {
        api.track(trackUrl, event).enqueue(object : Callback<BALAnalyticsResponse> {
            override fun onResponse(call: Call<BALAnalyticsResponse>, response: Response<BALAnalyticsResponse>) {
                if (response.isSuccessful) {
                    listener.onEventSuccess()
                } else {
                    listener.onEventError()
                }
            }
            override fun onFailure(call: Call<BALAnalyticsResponse>, t: Throwable) {
                listener.onEventError()
            }
        })
    }

    interface AnalyticsListener {
        fun onEventSuccess()
        fun onEventError()
    }
}

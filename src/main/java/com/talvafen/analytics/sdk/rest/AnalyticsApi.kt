/*
 * Retrofit endpoint that posts one event as the JSON body; the bare POST needs the full address
 * passed through Url on every call.
 */
package com.talvafen.analytics.sdk.rest

import com.talvafen.analytics.sdk.entities.BALAnalyticsData
import com.talvafen.analytics.sdk.entities.BALAnalyticsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AnalyticsApi {

    @POST
    fun track(@Url url: String, @Body event: BALAnalyticsData): Call<BALAnalyticsResponse>
}

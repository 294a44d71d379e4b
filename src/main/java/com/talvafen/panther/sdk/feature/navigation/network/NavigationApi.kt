package com.talvafen.panther.sdk.feature.navigation.network

import com.talvafen.panther.sdk.feature.navigation.model.NavigationItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Navigation API service - Simplified (Language handled by HTTP header)
 */
interface NavigationApi {

    @GET
    suspend fun getNavigations(
        @Url url: String,
        @Query("display_on") displayOn: String? = null  // Optional: "app" or "car"
        // Language is added automatically by Accept-Language header interceptor
    ): Response<List<NavigationItem>>
}

/*
 * Loads the home screen list from preferences or the network. getScreenCache reads the JSON that
 * getScreenNetwork last wrote under one key, and getScreenNetwork overwrites that key on every
 * successful reply. A caller can therefore show the cached result first and the fresh one after
 * it. Both run on the IO dispatcher and turn every failure into an Error rather than throwing.
 */
package com.talvafen.panther.sdk.feature.home.repo

import android.app.Application
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.home.model.ScreensResponse
import com.talvafen.panther.sdk.feature.home.network.HomeApi
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Home screens (playlist groups) shown in the home filter bar. The last list the server sent is
 * kept in the SDK preferences, so the bar can be drawn before the network answers.
 */
class HomeRepository(application: Application? = null) : BALBaseRepository() {

    /**
     * Authentication headers are used only when paymentAllowed is known and true; the choice is
     * made once, when the repository is created.
     */
    private val api: HomeApi = BALNetworkModule.getRetrofitInstance(
        useAuthenticationHeaders = BALPlayer.paymentAllowed?.isPaymentAllowed == true,
        application = application
    ).create(HomeApi::class.java)

    private val gson = Gson()

    /**
     * The stored list; an Error when nothing was stored yet or the stored JSON cannot be read.
     */
    suspend fun getScreenCache(): ApiResult<ScreensResponse> = withContext(Dispatchers.IO) {
        try {
            val json = BALSharedPreferencesManager.getInstance().sp.getString(SCREENS_CACHE_KEY, null)
            // A missing key gives null and so an Error; JSON that does not parse throws and lands
            // in the catch.
            val screens = json?.let { gson.fromJson(it, ScreensResponse::class.java) }
            if (screens != null) Success(screens) else Error(message = "no cached screens")
        } catch (e: Exception) {
            Timber.e(e, "Error reading cached screens")
            Error(message = e.message)
        }
    }

    /**
     * GET {appGroup}/screens/; a successful list replaces the stored one.
     */
    suspend fun getScreenNetwork(): ApiResult<ScreensResponse> = withContext(Dispatchers.IO) {
        try {
            val response = api.getAllScreens("${BALEndPoints.appGroup}/screens/")
                ?: throw IllegalStateException("no response")
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // apply writes in the background, so the Success below returns without waiting for
                // the save.
                BALSharedPreferencesManager.getInstance().sp.edit()
                    .putString(SCREENS_CACHE_KEY, gson.toJson(body))
                    .apply()
                Success(body)
            } else {
                // A refusal or an empty body keeps the HTTP code and handleError's result with
                // false, and the stored list is left as it was.
                Error(response.code(), handleError(response, false))
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching screens")
            Error(message = e.message)
        }
    }

    companion object {
        private const val SCREENS_CACHE_KEY = "cached_home_screens"
    }
}

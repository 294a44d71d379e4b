/*
 * Loads the navigation item list for an app id, answering from a SharedPreferences cache while it
 * is under a day old and otherwise calling the navigation service. getNavigations checks the cache
 * first and then falls through to fetchFromNetwork, while refreshNavigations always goes to the
 * network. A successful main-app response is stored as Gson JSON with a timestamp, both under keys
 * ending in the app id. Android Auto requests neither read nor write the cache. On an HTTP failure
 * or an exception, the main-app path returns any cached list, whatever its age, before giving up
 * with Error.
 */
package com.talvafen.panther.sdk.feature.navigation.repo

import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.feature.navigation.model.NavigationItem
import com.talvafen.panther.sdk.feature.navigation.network.NavigationApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Navigation Repository - CLEAN & SIMPLE
 *
 * - With cache
 * - SP storage
 * - Simple expiry (24 hours)
 * - No language handling (done by header interceptor)
 */
object NavigationRepository {

    /**
     * Built on first use, so the Retrofit instance is only requested once a fetch actually runs.
     */
    private val api by lazy { createNavigationApi() }
    private val gson = Gson()

    private const val itemsKeyPrefix = "cached_navigation_items"
    private const val timestampKeyPrefix = "cached_navigation_timestamp"
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private const val CACHE_TTL_MS = 24 * 60 * 60 * 1000L // 24 hours

    /**
     * For appId 7 this gives "cached_navigation_items_7"; the shared prefixes are what let
     * clearAllCaches find the entries of every app.
     */
    private fun itemsCacheKey(appId: Int) = "${itemsKeyPrefix}_$appId"
    private fun timestampCacheKey(appId: Int) = "${timestampKeyPrefix}_$appId"

    private fun createNavigationApi(): NavigationApi {
        return BALNetworkModule.getRetrofitInstance().create(NavigationApi::class.java)
    }

    /**
     * Get navigations for main app with cache
     */
    suspend fun getNavigations(appId: Int, forAndroidAuto: Boolean = false): NavigationResult = withContext(Dispatchers.IO) {

        // Android Auto always fetches fresh from network
        if (forAndroidAuto) {
            Timber.d("🚗 Android Auto: Fetching fresh navigation from network")
            return@withContext fetchFromNetwork(appId, forAndroidAuto)
        }

        // Check cache first (Main App)
        val cachedItems = getCachedNavigation(appId)
        // Both checks are needed. If items exist but no timestamp was stored, isCacheFresh reads
        // 0, the age counts as huge, and the network is called.
        if (cachedItems != null && isCacheFresh(appId)) {
            Timber.d("📦 Using cached navigation: ${cachedItems.size} items")
            return@withContext NavigationResult.Success(cachedItems)
        }

        // Cache expired or not present → fetch from network
        return@withContext fetchFromNetwork(appId, forAndroidAuto)
    }

    /**
     * Force refresh cache
     */
    suspend fun refreshNavigations(appId: Int, forAndroidAuto: Boolean = false): NavigationResult = withContext(Dispatchers.IO) {
        return@withContext fetchFromNetwork(appId, forAndroidAuto)
    }

    /**
     * The try is an expression, so the last value of the try or catch branch becomes the result,
     * and the explicit returns skip it.
     */
    private suspend fun fetchFromNetwork(appId: Int, forAndroidAuto: Boolean = false): NavigationResult { return try {

        val endpoint = "/api/v1.3/app/$appId/navigations/"
        val displayOn = if (forAndroidAuto) "car" else "app"

        Timber.d("🌐 Fetching navigation: $endpoint?display_on=$displayOn (lang auto-added by interceptor)")

        val response = api.getNavigations(endpoint, displayOn)

        // A successful status with an empty (null) body is treated like a failed response and ends
        // in the fallback or Error branch.
        if (response.isSuccessful && response.body() != null) {

            val items = response.body()!!
            Timber.d("✅ Navigation loaded successfully: ${items.size} items")

            // Cache only for Main App
            if (!forAndroidAuto) cacheNavigation(appId, items)

            NavigationResult.Success(items)

        } else {

            // The Error built from this carries the real HTTP status, unlike the exception path,
            // which reports 0.
            val err = "API error: ${response.code()} - ${response.message()}"
            Timber.e(err)

            // fallback to cache if stale
            if (!forAndroidAuto) {
                val staleCache = getCachedNavigation(appId)
                if (staleCache != null) {
                    Timber.d("⚠️ Using stale cache as fallback")
                    // This return exits fetchFromNetwork
                    // and skips the Error below.
                    return NavigationResult.Success(staleCache)
                }
            }

            NavigationResult.Error(err, response.code())
        }

    } catch (e: Exception) {

        Timber.e(e, "❌ Error fetching navigations")

        // fallback to stale cache
        if (!forAndroidAuto) {
            val staleCache = getCachedNavigation(appId)
            if (staleCache != null) {
                Timber.d("⚠️ Using stale cache as fallback")
                return NavigationResult.Success(staleCache)
            }
        }

        // A code of 0 marks a thrown failure rather than an HTTP status; "Network error" is used
        // when the exception has no message.
        NavigationResult.Error(e.message ?: "Network error", 0)
    } }

    /**
     * Save to SP
     */
    private fun cacheNavigation(appId: Int, items: List<NavigationItem>) {
        try {
            val json = gson.toJson(items)
            // The items and the timestamp are written through one editor, so a single apply
            // commits them together.
            BALSharedPreferencesManager.getInstance().sp.edit()
                .putString(itemsCacheKey(appId), json)
                .putLong(timestampCacheKey(appId), System.currentTimeMillis())
                .apply()

            Timber.d("💾 Navigation cached successfully for appId: $appId")

        } catch (e: Exception) {
            Timber.e(e, "❌ Error caching navigation for appId: $appId")
        }
    }

    /**
     * Read cached items
     */
    fun getCachedNavigation(appId: Int): List<NavigationItem>? {
        return try {
            val json = BALSharedPreferencesManager.getInstance().sp.getString(itemsCacheKey(appId), null)
            json?.let {
                // The TypeToken keeps the generic element type, so Gson rebuilds NavigationItem
                // objects rather than plain maps.
                val type = object : TypeToken<List<NavigationItem>>() {}.type
                gson.fromJson(it, type)
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Error reading cached navigation for appId: $appId")
            null
        }
    }

    /**
     * Check if cache still valid (TTL = 24 hrs)
     */
    private fun isCacheFresh(appId: Int): Boolean {
        val lastTimestamp = BALSharedPreferencesManager.getInstance().sp.getLong(timestampCacheKey(appId), 0L)
        // For example, with a save at time T, a read at T + 86,399,999 is fresh and one at T +
        // 86,400,000 is stale.
        return (System.currentTimeMillis() - lastTimestamp) < CACHE_TTL_MS
    }

    /**
     * Clear all navigation caches
     */
    fun clearAllCaches() {
        val sp = BALSharedPreferencesManager.getInstance().sp
        val edit = sp.edit()
        var count = 0

        // Matching on the prefix alone removes the entries of every appId, whichever ones have
        // been cached.
        sp.all.keys.forEach { key ->
            if (key.startsWith(itemsKeyPrefix) || key.startsWith(timestampKeyPrefix)) {
                edit.remove(key)
                count++
            }
        }

        // All removals go into one editor and are applied in a single commit.
        edit.apply()
        Timber.d("🗑️ All navigation caches cleared ($count keys removed)")
    }

    /**
     * Clear cache for specific appId
     */
    fun clearCache(appId: Int) {
        // With both keys gone, the next getNavigations for this app finds no cache and calls the
        // network.
        BALSharedPreferencesManager.getInstance().sp.edit()
            .remove(itemsCacheKey(appId))
            .remove(timestampCacheKey(appId))
            .apply()
        Timber.d("🗑️ Navigation cache cleared for appId: $appId")
    }
}

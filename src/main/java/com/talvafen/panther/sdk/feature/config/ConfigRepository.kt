/*
 * Fetches the remote configuration with Retrofit and sends the result down one of two paths: a
 * usable body goes to onConfig, and anything else goes to onFailed. Anything else means an HTTP
 * error, an empty body or a network failure. onConfig first pushes the response's settings into
 * global singletons on the callback thread. It then compares cache-flush versions and stores the
 * new config on an IO coroutine, and reports to the listener on the main thread. onFailed only
 * checks whether an earlier config exists, to choose between the two failure callbacks. Every
 * listener call happens on Main, after the database work it depends on has finished.
 */
package com.talvafen.panther.sdk.feature.config

import android.content.Context
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig
import com.talvafen.commons.api.pojo.response.timeline.ConfigResponse
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.ads.provider.inmobi.InMobiAdsProvider
import com.talvafen.panther.sdk.feature.mixer.BALMixerManager
import com.talvafen.panther.sdk.feature.news.HTMLAdsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The app configuration: fetched from {appGroup}/config/, its Config stored in PantherDb (one row),
 * its other settings handed to the managers that use them (HTML ads, mixer, traffic/weather
 * articles, consent platform, the InMobi rewarded placement).
 */
class ConfigRepository : BALBaseRepository() {

    /**
     * Outcome of [launchGetConfig].
     */
    interface ConfigListener {
        /** The stored tracks must be dropped. */
        fun flushTracks()

        /** The server asked for a new cache flush (android.flush_cache.version changed). */
        fun flushAll()

        /** The app version is at least android.min_version. */
        fun validVersion()

        /** The app is older than androidConfig.min_version and must be updated. */
        fun invalidVersion(androidConfig: AndroidConfig)

        /** The request failed and no config was stored before. */
        fun noDataStored()

        /** The request failed; an earlier config is still stored. */
        fun commError()
    }

    /**
     * The Retrofit instance is chosen once, when the repository is constructed, from whether
     * payment is allowed at that moment; a null paymentAllowed counts as not allowed.
     */
    private val api: ConfigApi = BALNetworkModule.getRetrofitInstance(
        BALPlayer.paymentAllowed?.isPaymentAllowed == true
    ).create(ConfigApi::class.java)

    /**
     * Only the application context is captured by the asynchronous callbacks, so nothing
     * shorter-lived is kept alive until the response arrives.
     */
    fun launchGetConfig(context: Context, listener: ConfigListener) {
        val appContext = context.applicationContext
        api.getConfig("${BALEndPoints.appGroup}/config/").enqueue(object : Callback<ConfigResponse> {
            override fun onResponse(call: Call<ConfigResponse>, response: Response<ConfigResponse>) {
                val body = response.body()
                // A successful status with a null body is handled like a failure, so onConfig
                // always receives a non-null response.
                if (response.isSuccessful && body != null) {
                    onConfig(appContext, body, listener)
                } else {
                    onFailed(appContext, listener)
                }
            }

            override fun onFailure(call: Call<ConfigResponse>, t: Throwable) {
                Timber.e(t, "Config request failed")
                onFailed(appContext, listener)
            }
        })
    }

    /**
     * Every successful response ends in exactly one of validVersion or invalidVersion, which
     * flushAll may precede.
     */
    private fun onConfig(context: Context, response: ConfigResponse, listener: ConfigListener) {
        // Settings are applied synchronously, before any database work, so they take effect even
        // when storing the config fails.
        applySettings(response)
        GlobalScope.launch(Dispatchers.IO) {
            val config = response.config
            var flushRequested = false
            try {
                val configDao = PantherDb.getDatabase(context).configDao
                val newFlush = config?.android?.flushCache?.version
                // The old version must be read before insert replaces the stored row, or the
                // comparison would see the new value.
                val oldFlush = configDao.get()?.android?.flushCache?.version
                // For example, stored 3 and new 4 means flush; new null means no flush; no stored
                // row and new 1 means flush; stored 4 and new 4 means no flush.
                flushRequested = newFlush != null && newFlush != oldFlush
                if (config != null) {
                    configDao.insert(config)
                }
            } catch (e: Exception) {
                // A database error leaves flushRequested false, so no flush is signalled, but the
                // version check below still runs on the response.
                Timber.e(e, "Storing config failed")
            }
            // A child coroutine on Main, so listener calls run on the main thread after the IO
            // work above is done.
            launch(Dispatchers.Main) {
                if (flushRequested) listener.flushAll()
                val androidConfig = config?.android
                // A response without an android block always counts as a valid version.
                if (androidConfig != null && isOlder(BALDeviceUtils.getVersionName(context), androidConfig.min_version)) {
                    listener.invalidVersion(androidConfig)
                } else {
                    listener.validVersion()
                }
            }
        }
    }

    private fun onFailed(context: Context, listener: ConfigListener) {
        GlobalScope.launch(Dispatchers.IO) {
            // A read error is treated as no stored config, so the listener then hears
            // noDataStored.
            val stored = try {
                PantherDb.getDatabase(context).configDao.get()
            } catch (e: Exception) {
                Timber.e(e, "Reading config failed")
                null
            }
            launch(Dispatchers.Main) {
                if (stored == null) listener.noDataStored() else listener.commError()
            }
        }
    }

    /**
     * Runs on every successful response. The HTML ad fields and the article ids are overwritten
     * with whatever the response holds. quantyooPlatformKey and the two InMobi consent values keep
     * their old values when their block is absent.
     */
    private fun applySettings(response: ConfigResponse) {
        BALMixerManager.saveUserMixing(response)
        HTMLAdsManager.newsTabEmbeddingAndroid = response.newsTabEmbeddingAndroid
        HTMLAdsManager.newsTabPositionAndroid = response.newsTabPositionAndroid
        HTMLAdsManager.videoTabEmbeddingAndroid = response.videoTabEmbeddingAndroid
        HTMLAdsManager.videoTabPositionAndroid = response.videoTabPositionAndroid
        HTMLAdsManager.appStartEmbeddingAndroid = response.appStartEmbeddingAndroid
        // The ads of the ids above are fetched anew (PlayListVM.getConAds).
        HTMLAdsManager.newsTabEmbeddingAndroidHtmlContentList = arrayListOf()
        HTMLAdsManager.videoTabEmbeddingAndroidHtmlContentList = arrayListOf()
        BALPlayer.trafficArticleId = response.trafficArticle
        BALPlayer.weatherArticleId = response.weatherArticle
        response.config?.quantyooPlatformKey?.let { BALPlayer.quantyooPlatformKey = it }
        // The InMobi consent platform (ConsentAppManager.initProvider) runs when the config enables it.
        response.config?.android?.inmobiConfig?.let {
            BALPlayer.inMobiConfigKey = it.inmobiConfigKey
            // A null inmobicmpEnabled counts as disabled.
            BALPlayer.inMobiConfigEnabled = it.inmobicmpEnabled == true
        }
        // Reset to null whenever the ads block is missing or not explicitly enabled, so a later
        // config can turn the rewarded placement off.
        InMobiAdsProvider.rewardedPlacementId = response.config?.android?.inmobiConfig?.inmobiAds
            ?.takeIf { it.enabled == true }?.rewardedPlacementId
    }

    /**
     * Compares dotted versions number by number ("1.9" is older than "1.10"); a missing or
     * unreadable minimum never blocks.
     */
    private fun isOlder(version: String, minVersion: String?): Boolean {
        // Blank input on either side returns false.
        if (minVersion.isNullOrBlank() || version.isBlank()) return false
        // Each part keeps only its leading digits: "2.3-beta" becomes [2, 3], and a part such as
        // "rc1" becomes 0.
        val current = version.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val minimum = minVersion.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros, so "1.2" against "1.2.0" compares equal, while
        // "1.2" against "1.2.1" finds 0 < 1 and is older.
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val c = current.getOrElse(i) { 0 }
            val m = minimum.getOrElse(i) { 0 }
            // The first differing part decides: "1.9" against "1.10" stops at 9 vs 10 and returns
            // true.
            if (c != m) return c < m
        }
        // Equal versions are not older.
        return false
    }
}

/*
 * Sends tracked events from one process-wide instance. track reads the time, the user id and the
 * foreground state on the caller's thread. A single-threaded coroutine then passes the event to
 * RudderstackAnalyticsManager, checks stored consent, builds the device environment and posts the
 * event through a repository. That repository is created lazily from the context stored by setup.
 * setup and setupUserId only write volatile fields that later track calls read, so they can run on
 * any thread but affect only events tracked after them.
 */
package com.talvafen.analytics.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.Display

import com.talvafen.analytics.sdk.entities.AnalyticsEnvironmentModel
import com.talvafen.analytics.sdk.entities.AnalyticsEventModel
import com.talvafen.analytics.sdk.entities.BALAnalyticsAdditionalModel
import com.talvafen.analytics.sdk.entities.BALAnalyticsData
import com.talvafen.analytics.sdk.entities.Client
import com.talvafen.analytics.sdk.entities.NetworkInformation
import com.talvafen.analytics.sdk.entities.Screen
import com.talvafen.analytics.sdk.entities.User
import com.talvafen.analytics.sdk.rest.AnalyticsRepository
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.commons.utils.BALLanguageUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.managers.consent.GoogleAnalyticsConsent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Tracks the SDK's analytics events. Every event goes to Rudderstack, and, while consent is
 * granted, to the BAL analytics producer through [AnalyticsRepository] together with the
 * environment (screen, client, user) of the moment it was tracked.
 */
class BALAnalytics private constructor() {

    /**
     * One event at a time, so events reach Rudderstack and the producer in the order tracked.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * Volatile because setup can run on a different thread from the IO coroutine that reads it.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Built on the first event sent, so the analytics id and API key set by BALPlayer.initialize
     * are already in place.
     */
    private val repository: AnalyticsRepository by lazy {
        // BALPlayer.apiKey and balAnalyticsId are read only once, so later changes to them never
        // reach this repository. track checks the context before touching this, so checkNotNull
        // does not fire there. If building throws, track's catch drops only that event, and the
        // next access runs the initializer again.
        AnalyticsRepository(checkNotNull(appContext), BALPlayer.apiKey, BALPlayer.balAnalyticsId)
    }

    /**
     * Shared by every event of this process, so the backend can group the events of one app run.
     */
    private val rootId = UUID.randomUUID().toString()

    /**
     * Volatile so that a user id set on one thread is seen by the next track call on any thread.
     */
    @Volatile
    private var userId: Int = NO_USER_ID

    /**
     * Must run once (e.g. from the Application) before events can reach the BAL producer; until
     * then they only go to Rudderstack.
     */
    fun setup(context: Context) {
        // Only the application context is kept, so an Activity passed in is not held beyond its
        // lifetime.
        appContext = context.applicationContext
    }

    /**
     * Id of the signed-in user sent with every event; zero or less (-1 when none was ever saved)
     * sends no user id.
     */
    fun setupUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * The time, user and visibility are taken when the event is tracked; the rest runs in order on
     * one background coroutine at a time.
     */
    fun track(eventName: String, properties: BALAnalyticsAdditionalModel? = null) {
        val timestamp = currentTimestamp()
        val currentUserId = userId
        val visible = BALDeviceUtils.isForeground()

        // launch returns at once; failures inside it show up only as log lines and never reach the
        // caller.
        scope.launch {
            try {
                // Rudderstack carries the consent value as a user trait, so it gets every event.
                RudderstackAnalyticsManager.trackEvent(eventName, properties)
                if (!isConsentGranted()) {
                    Timber.d("BALAnalytics: no consent, $eventName not sent")
                    return@launch
                }
                // return@launch inside run leaves the coroutine because run is inline, so no event
                // is built without a context.
                val context = appContext ?: run {
                    Timber.w("BALAnalytics: setup not called, $eventName not sent")
                    return@launch
                }
                // A null properties value is replaced by a new AnalyticsGenericModel built with
                // its defaults, so additionalData is never null.
                val event = AnalyticsEventModel(
                    rootId = rootId,
                    timestamp = timestamp,
                    event = eventName,
                    dataSource = DATA_SOURCE,
                    additionalData = properties ?: AnalyticsGenericModel(),
                    environment = environment(context, timestamp, currentUserId, visible)
                )
                // The listener only logs, so a failed post is neither retried nor queued again.
                repository.track(BALAnalyticsData(event), object : AnalyticsRepository.AnalyticsListener {
                    override fun onEventSuccess() {
                        Timber.d("BALAnalytics: $eventName sent")
                    }

                    override fun onEventError() {
                        Timber.w("BALAnalytics: $eventName failed")
                    }
                })
            } catch (e: Exception) {
                // Catching here keeps a failing event, such as one whose repository could not be
                // built, from reaching the scope. SupervisorJob would still keep one failed child
                // from cancelling later ones.
                Timber.e(e, "BALAnalytics: $eventName not sent")
            }
        }
    }

    fun track(eventKey: String, genericMetadata: AnalyticsGenericModel) {
        track(eventName = eventKey, properties = genericMetadata)
    }

    /**
     * Runs on the background coroutine, so screen size, network type and language reflect the
     * moment the event is sent, while visibility and time come from the moment it was tracked.
     */
    private fun environment(context: Context, timestamp: String, userId: Int, visible: Boolean) =
        AnalyticsEnvironmentModel(
            screen = screen(context),
            client = Client(
                touchEnabled = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN),
                networkInformation = NetworkInformation(effectiveType(context)),
                language = BALLanguageUtils.language(),
                visibility = visible,
                currentTimestamp = timestamp,
                userAgent = System.getProperty("http.agent")
            ),
            user = User(
                id = userId.takeIf { it > 0 }?.toString(),
                userId = BALDeviceUtils.androidID(context)
            )
        )

    /**
     * Inner size is the app's display area, width and height the whole display, as a browser
     * reports window and screen.
     */
    @Suppress("DEPRECATION")
    private fun screen(context: Context): Screen {
        val appMetrics = context.resources.displayMetrics
        // realMetrics starts as a copy of the app metrics, so if the display service or the
        // default display is missing, width and height equal the inner size.
        val realMetrics = DisplayMetrics().apply { setTo(appMetrics) }
        context.getSystemService(DisplayManager::class.java)
            ?.getDisplay(Display.DEFAULT_DISPLAY)
            ?.getRealMetrics(realMetrics)
        return Screen(
            innerWidth = appMetrics.widthPixels,
            innerHeight = appMetrics.heightPixels,
            width = realMetrics.widthPixels,
            height = realMetrics.heightPixels,
            orientation = BALDeviceUtils.orientationString(context)
        )
    }

    /**
     * Classes the active network's downstream bandwidth like the browser's
     * NetworkInformation.effectiveType: below 50 kbps "slow-2g", below 70 "2g", below 700 "3g",
     * else "4g"; null without a network or the permission to read it.
     */
    private fun effectiveType(context: Context): String? = try {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        // The limits are strict: exactly 50 kbps gives "2g" and exactly 700 gives "4g". With no
        // active network, capabilities is null and so is the result.
        capabilities?.linkDownstreamBandwidthKbps?.let { kbps ->
            when {
                kbps < 50 -> "slow-2g"
                kbps < 70 -> "2g"
                kbps < 700 -> "3g"
                else -> "4g"
            }
        }
    } catch (e: SecurityException) {
        null
    }

    /**
     * A new SimpleDateFormat is made for every call because that class is not thread-safe; the
     * pattern gives UTC time to the millisecond with a literal Z.
     */
    private fun currentTimestamp(): String =
        SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())

    companion object {
        private const val NO_USER_ID = -1
        private const val DATA_SOURCE = "android"
        private const val TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Written by InMobiConsentProvider from its analytics vendor consent.
         */
        private const val AUDIOSPACE_CONSENT_KEY = "audiospace_consent_granted"

        // JvmField and the JvmStatic getter let Java code reach the same instance either as a
        // static field or through getInstance().
        @JvmField
        val instance = BALAnalytics()

        @JvmStatic
        fun getInstance(): BALAnalytics = instance

        /**
         * The InMobi analytics vendor choice wins, then the Google analytics storage choice (the
         * one Usercentrics stores). Before any choice is stored, consent counts as granted only
         * when no consent provider is configured, with the same rules as ConsentAppManager.
         */
        @JvmStatic
        fun isConsentGranted(): Boolean {
            val sp = BALSharedPreferencesManager.getInstance().sp
            val googleKey = GoogleAnalyticsConsent.GOOGLE_ANALYTICS_STORAGE_CONSENT_STATUS
            // Order matters: a stored false under the audiospace key denies consent even when the
            // Google key holds true, and an absent audiospace key falls through to the next check.
            return when {
                sp.contains(AUDIOSPACE_CONSENT_KEY) -> sp.getBoolean(AUDIOSPACE_CONSENT_KEY, false)
                sp.contains(googleKey) -> sp.getBoolean(googleKey, false)
                else -> !isConsentProviderConfigured()
            }
        }

        private fun isConsentProviderConfigured(): Boolean =
            BALPlayer.userCentricsSettingsId != "null" ||
                (BALPlayer.inMobiConfigKey != null && BALPlayer.inMobiConfigEnabled)
    }
}

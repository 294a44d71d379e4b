/*
 * Wraps the RudderStack client. It configures the client once, identifies users with traits built
 * from the login response, and tracks events whose properties are flattened from a model. Every
 * identify and track call carries an app-instance id as the external id "ga4AppInstanceId". That
 * id comes from a value set through setFirebaseAppInstanceId, else from a persisted one, else from
 * a newly generated one. Automatic session tracking is off. Sessions start at initialize and
 * whenever more than five minutes pass between tracked events, and each start also raises
 * InAppReviewManager's session counter. Later calls go through RudderClient.getInstance()?., so
 * they do nothing while that returns null.
 */
package com.talvafen.analytics.sdk

import android.content.Context

import com.talvafen.analytics.sdk.entities.BALAnalyticsAdditionalModel
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderOption
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits

import timber.log.Timber

import kotlin.random.Random

object RudderstackAnalyticsManager {

    /**
     * 5 × 60 × 1000 = 300,000 ms.
     */
    private const val SESSION_TIMEOUT_MS = 5 * 60 * 1000L

    // Volatile state
    @Volatile private var firebaseAppInstanceId: String? = null
    /**
     * 0 means no event has been tracked in this process yet, so the first trackEvent never starts
     * an extra session.
     */
    @Volatile private var lastActivityTimestamp: Long = 0L

    private const val APP_INSTANCE_ID_KEY = "app_instance_id"

    // ===== Initialization =====
    fun initialize(context: Context, sourceKey: String) {
        // Builds the client with this config. Because withAutoSessionTracking is false, the
        // startSession calls here and in checkSessionTimeout are the only places sessions begin.
        RudderClient.getInstance(
            context,
            sourceKey,
            RudderConfig.Builder()
                .withDataPlaneUrl("https://dataplane.example")
                .withLogLevel(5)
                .withTrackLifecycleEvents(false)
                .withCollectDeviceId(true)
                .withAutoSessionTracking(false)
                .withRecordScreenViews(false)
                .withGzip(true)
                .withAutoCollectAdvertId(true)
                .withDebug(true)
                .build()
        )

        // Each initialize counts as one session toward review eligibility.
        InAppReviewManager.incrementUserSession()
        RudderClient.getInstance()?.startSession()
    }

    // ===== Instance ID =====
    fun generateInstanceId(): String =
        (1..32).map { "0123456789abcdef"[Random.nextInt(16)] }.joinToString("")

    /**
     * Synchronized so that concurrent first calls cannot each generate and store different ids.
     */
    @Synchronized
    fun getAppInstanceId(): String {
        // A non-empty id set in memory wins. An empty string is treated as unset. This id is never
        // persisted.
        firebaseAppInstanceId?.takeIf { it.isNotEmpty() }?.let { return it }

        val existingId = BALSharedPreferencesManager.getInstance()
            .sp
            .getString(APP_INSTANCE_ID_KEY, null)

        // A stored id is reused across launches.
        if (!existingId.isNullOrEmpty()) return existingId

        // 32 random hex characters from kotlin.random.Random, persisted so later launches return
        // the same id.
        val newId = generateInstanceId()
        BALSharedPreferencesManager.getInstance().sp.edit()
            .putString(APP_INSTANCE_ID_KEY, newId)
            .apply()
        return newId
    }

    fun setFirebaseAppInstanceId(id: String?) {
        // Setting null or an empty string makes getAppInstanceId fall back to the stored id.
        firebaseAppInstanceId = id
    }

    // ===== Identify =====
    fun identify(user: LoginUserDataResponse? = null) {
        Timber.e("mantaps Rudderstack identify called $user")
        try {
            // Without a user, identify sends id "0" with traits that hold only consent_value.
            val userId = user?.id?.toString() ?: "0"
            val traits = user?.let { it.toRudderTraits() }
                ?: RudderTraits().put("consent_value", BALAnalytics.isConsentGranted())

            val options = attachExternalId(RudderOption(), userId)
            RudderClient.getInstance()?.identify(userId, traits, options)
        } catch (e: Exception) {}
    }

    // ===== Track Event =====
    fun trackEvent(
        eventName: String,
        eventState: BALAnalyticsAdditionalModel? = null
    ) {
        // A null model tracks nothing and leaves the session timer untouched.
        val state = eventState ?: return
        checkSessionTimeout()

        val options = attachExternalId(RudderOption())
        RudderClient.getInstance()?.let { client ->
            val props = RudderProperty().apply {
                // Each key/value pair that flattenParam returns becomes one event property.
                state.flattenParam().forEach { (k, v) -> putValue(k, v) }
            }

            client.track(eventName, props, options)
        }
    }

    // ===== Session Management =====
    @Synchronized
    private fun checkSessionTimeout() {
        val now = System.currentTimeMillis()
        // Example: last event at 10:00:00 and the next at 10:05:01 gives 301,000 > 300,000, so a
        // new session starts. A gap of exactly 300,000 does not.
        if (lastActivityTimestamp > 0 && now - lastActivityTimestamp > SESSION_TIMEOUT_MS) {
            InAppReviewManager.incrementUserSession()
            RudderClient.getInstance()?.startSession()
        }
        // Updated on every tracked event, so the timeout measures the gap between consecutive
        // events, not how long the session has lasted.
        lastActivityTimestamp = now
    }

    // ===== External ID Attachment =====
    private fun attachExternalId(
        options: RudderOption,
        userId: String? = null
    ): RudderOption {
        // getAppInstanceId may generate and persist the id here on first use.
        return options.putExternalId("ga4AppInstanceId", getAppInstanceId())
    }

    // ===== Traits from User =====
    private fun LoginUserDataResponse.toRudderTraits(): RudderTraits =
        RudderTraits()
            .putId(id?.toString() ?: "")
            .putUserName(username ?: "")
            .putEmail(email ?: "")
            .putFirstName(firstName ?: "")
            .putLastName(lastName ?: "")
            .putGender(gender ?: "")
            .putBirthday(birthdate ?: "")
            .putPhone(phoneNumber ?: "")
            .putAddress(
                RudderTraits.Address()
                    .putCity(city ?: "")
                    .putCountry(country ?: "")
                    .putPostalCode(zipcode ?: "")
                    .putStreet(street ?: "")
                    .putState("")
            )
            .put("user_type", userType ?: "")
            .put("country_code", countryCode ?: 0)
            .put("phone_verified", phoneVerified ?: false)
            .put("house_number", houseNumber ?: "")
            .put("notifications_enabled", notificationEnabled ?: false)
            .put("receive_news_letter", receiveNewsLetter ?: false)
            .put("has_set_password", has_set_password)
            .put("consent_value", BALAnalytics.isConsentGranted())
            .put("source_channel", "android")

}

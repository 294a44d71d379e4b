/*
 * Derives install, update, open and background analytics events and sends each one through
 * RudderstackAnalyticsManager.trackEvent. trackApplicationUpdateStatus compares the installed
 * version and build with the values stored in BALSharedPreferencesManager's preferences, then
 * overwrites them and sends at most one Installed or Updated event. Opened and Backgrounded come
 * from callers such as AppLifecycleObserver. The in-memory firstLaunch flag marks the first open
 * of the process until resetFirstLaunchFlag raises it again.
 */
package com.talvafen.analytics.sdk

import android.content.Context

import com.talvafen.analytics.sdk.entities.LifecycleEventModel
import com.talvafen.commons.managers.BALSharedPreferencesManager

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Manages application lifecycle events for analytics tracking
 */
object ApplicationLifecycleManager {

    // Event names
    private const val APP_INSTALLED_EVENT = "Application Installed"
    private const val APP_UPDATED_EVENT = "Application Updated"
    private const val APP_OPENED_EVENT = "Application Opened"
    private const val APP_BACKGROUNDED_EVENT = "Application Backgrounded"

    // SharedPreferences keys
    private const val PREVIOUS_VERSION_NAME_KEY =  "rudder_previous_version_name"
    private const val PREVIOUS_BUILD_NUMBER_KEY = "rudder_previous_build_number"
    private const val CURRENT_VERSION_NAME_KEY =  "rudder_current_version_name"
    private const val CURRENT_BUILD_NUMBER_KEY =  "rudder_current_build_number"
    private const val APP_INSTALLED_KEY = "rudder_app_installed"

    /**
     * Starts as true in each process; getAndSet guarantees that only one open sees it as true,
     * even when calls run at the same time.
     */
    private val firstLaunch = AtomicBoolean(true)

    /**
     * Tracks app update status and sends appropriate events
     */
    fun trackApplicationUpdateStatus(context: Context) {
        val currentVersion = readVersionName(context)
        val currentBuild = readBuildNumber(context)

        val sharedPreferences = BALSharedPreferencesManager.getInstance().sp
        // These reads must happen before saveCurrentVersion overwrites the same keys.
        val previousVersion = sharedPreferences.getString(CURRENT_VERSION_NAME_KEY, null)
        val previousBuild = sharedPreferences.getInt(CURRENT_BUILD_NUMBER_KEY, -1)
        val appInstalled = sharedPreferences.getBoolean(APP_INSTALLED_KEY, false)

        // Save current version
        saveCurrentVersion(currentVersion, currentBuild)

        when {
            // First time app launch - app was installed
            !appInstalled -> {
                Timber.d("Application Installed detected - version: $currentVersion, build: $currentBuild")
                trackApplicationInstalled(currentBuild, currentVersion)
            }
            // App was updated
            previousVersion != null && (previousVersion != currentVersion || previousBuild != currentBuild) -> {
                Timber.d("Application Updated detected - from $previousVersion($previousBuild) to $currentVersion($currentBuild)")
                trackApplicationUpdated(previousBuild, currentBuild, previousVersion, currentVersion)
            }
            // Same version - just a regular app launch
            else -> {
                Timber.d("Application launch - no install/update event")
            }
        }
    }

    /**
     * Sends Application Opened event
     */
    fun sendApplicationOpened(context: Context) {
        // The first call returns true and every later call returns false, so from_background is
        // false only on the first open, and only that event carries the version.
        val isFirstLaunch = firstLaunch.getAndSet(false)
        val properties = mutableMapOf<String, Any>(
            "from_background" to !isFirstLaunch
        )

        if (isFirstLaunch) {
            properties["version"] = readVersionName(context)
        }

        Timber.d("Tracking Application Opened - from_background: ${!isFirstLaunch}")
        RudderstackAnalyticsManager.trackEvent(
            eventName = APP_OPENED_EVENT,
            eventState = LifecycleEventModel(properties)
        )
    }

    /**
     * Sends Application Backgrounded event
     */
    fun sendApplicationBackgrounded() {
        Timber.d("Tracking Application Backgrounded")
        RudderstackAnalyticsManager.trackEvent(
            eventName = APP_BACKGROUNDED_EVENT,
            eventState = LifecycleEventModel()
        )
    }

    /**
     * Resets the first launch flag
     */
    fun resetFirstLaunchFlag() {
        // After a reset, the next Opened event is again treated as the process's first launch.
        firstLaunch.set(true)
    }

    private fun readVersionName(context: Context): String {
        return try {
            // A null versionName or a lookup failure both yield "unknown", which is then stored
            // and compared like any real version.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (e: Exception) {
            Timber.e(e, "Failed to get version name")
            "unknown"
        }
    }

    private fun readBuildNumber(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            // On failure the build is 0, which differs from the -1 used when no build is stored.
            Timber.e(e, "Failed to get build number")
            0
        }
    }

    /**
     * Copies the stored current values into the previous keys before overwriting them; when
     * nothing is stored, null and -1 are copied. apply() updates memory at once and writes to disk
     * in the background.
     */
    private fun saveCurrentVersion(versionName: String, buildNumber: Int) {
        val sharedPreferences = BALSharedPreferencesManager.getInstance().sp
        val previousVersion = sharedPreferences.getString(CURRENT_VERSION_NAME_KEY, null)
        val previousBuild = sharedPreferences.getInt(CURRENT_BUILD_NUMBER_KEY, -1)

        sharedPreferences.edit()
            .putString(PREVIOUS_VERSION_NAME_KEY, previousVersion)
            .putInt(PREVIOUS_BUILD_NUMBER_KEY, previousBuild)
            .putString(CURRENT_VERSION_NAME_KEY, versionName)
            .putInt(CURRENT_BUILD_NUMBER_KEY, buildNumber)
            .putBoolean(APP_INSTALLED_KEY, true)
            .apply()
    }

    private fun trackApplicationInstalled(build: Int, version: String) {
        Timber.d("Tracking Application Installed - version: $version, build: $build")
        val properties = mapOf(
            "version" to version,
            "build" to build,
        )
        RudderstackAnalyticsManager.trackEvent(
            eventName = APP_INSTALLED_EVENT,
            eventState = LifecycleEventModel(properties)
        )
    }

    private fun trackApplicationUpdated(
        previousBuild: Int,
        build: Int,
        previousVersion: String,
        version: String
    ) {
        Timber.d("Tracking Application Updated - from $previousVersion($previousBuild) to $version($build)")
        val properties = mapOf(
            "previous_version" to previousVersion,
            "version" to version,
            "previous_build" to previousBuild,
            "build" to build,
        )
        RudderstackAnalyticsManager.trackEvent(
            eventName = APP_UPDATED_EVENT,
            eventState = LifecycleEventModel(properties)
        )
    }
}

/*
 * Sets up the SDK once per process when the application is created. The steps run in this order:
 * time libraries, logging, shared services, cache and database clean-ups, mobile ads when an
 * app-start unit id is configured, and process lifecycle observers. These are followed by the
 * subclass's setupApp, the theme mode, and finally a crash handler. The crash handler wraps
 * whatever default handler existed, relaunching the app for one narrow kind of crash and passing
 * all others through. TimberTree forwards every log entry above DEBUG to BALPlayerErrorLog, and
 * the registered activity callbacks have empty bodies.
 */
package com.talvafen.panther.sdk

import com.talvafen.analytics.sdk.AppLifecycleObserver
import com.talvafen.analytics.sdk.BALAnalytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.commons.utils.BALCacheUtils
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.managers.BALDatabaseManager
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.managers.firebase.BALFirebaseMessagingService
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.jakewharton.threetenabp.AndroidThreeTen

import kotlin.system.exitProcess

import net.danlew.android.joda.JodaTimeAndroid

import timber.log.Timber

/**
 * Base Application class for the BAL Player SDK.
 *
 * This abstract class initializes the SDK's services, caches, logging and the Google Mobile Ads SDK,
 * and then calls [setupApp] for app-specific setup.
 */
abstract class BALPlayerApplication : Application(),
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    companion object {
        const val TAG = "BALPlayerApplication"

        /**
         * A static Activity reference, hence the lint suppression.
         */
        @SuppressLint("StaticFieldLeak")
        var balPlayerActivity: Activity? = null

        /**
         * Completion callback for MobileAds.initialize; it does nothing with the status.
         */
        fun onInitialized(initializationStatus: InitializationStatus) {}

        private fun handleUncaughtException(
            app: BALPlayerApplication,
            defaultHandler: Thread.UncaughtExceptionHandler?,
            thread: Thread,
            throwable: Throwable
        ) {
            // Only crashes that isCmpError matches lead to a relaunch; any other throwable goes to
            // the earlier handler, and is dropped if there was none.
            if (app.isCmpError(throwable)) app.restartApp()
            else defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Setup application-specific configurations and services.
     * Must be implemented by concrete subclasses.
     */
    abstract fun setupApp()

    /**
     * setupApp runs after every SDK service above is ready. The crash handler is installed last,
     * so the handler it wraps is whatever default exists at that point, including one that
     * setupApp may have set.
     */
    override fun onCreate() {
        super.onCreate()

        JodaTimeAndroid.init(this)

        Timber.plant(TimberTree())

        initServices()

        clearCaches()

        cleanCachesIfNeeded()

        clearDatabase()

        AndroidThreeTen.init(this)

        registerActivityLifecycleCallbacks(this)

        // An empty app-start unit id skips mobile ads initialisation entirely.
        if (BALPlayer.appStartUnitID.isNotEmpty()) {
            MobileAds.initialize(
                this@BALPlayerApplication
            ) { onInitialized(it) }
        }

        // The application itself and a separate AppLifecycleObserver both observe the process
        // lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        setupApp()

        BALDeviceUtils.setThemeMode()

        setupCrashHandler()
    }

    /**
     * Matches only when the innermost cause is an UninitializedPropertyAccessException and the
     * outer throwable's full stack trace text contains either of two markers. A root cause of any
     * other type never matches, whatever the trace contains.
     */
    private fun isCmpError(throwable: Throwable): Boolean {
        val root = getRootCause(throwable)
        return (root is UninitializedPropertyAccessException &&
                (throwable.stackTraceToString()
                    .let { "com.inmobi.cmp" in it || "CmpActivity" in it }))
    }

    /**
     * Walks the cause chain to its last link; the self-reference check stops at a throwable whose
     * cause is itself. A throwable with no cause is returned unchanged.
     */
    private fun getRootCause(throwable: Throwable): Throwable {
        var cause = throwable
        while (cause.cause != null && cause.cause != cause) {
            cause = cause.cause!!
        }
        return cause
    }

    private fun clearDatabase() {
        BALDatabaseManager.clearAllIfNeeded(this)
    }

    private fun clearCaches() {
        BALCacheUtils.clearAllCachesIfNeeded(applicationContext)
    }

    private fun cleanCachesIfNeeded() {
        BALExoDownloadManager.instance(this).cleanCacheIfNeeded()

        OfflineUtils.cleanOfflineDataIfNeeded(this)
    }

    private fun initServices() {
        BALSharedPreferencesManager.getInstance().setup(this)
        BALRestErrorManager.instance.init(this)
        BALFirebaseMessagingService.initialize(this)
        BALExoDownloadManager.instance(this).init()
        BALAnalytics.getInstance().setup(this)
    }

    private fun restartApp() {
        try {
            val packageManager = packageManager
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            // NEW_TASK is required when starting an activity from an Application context, and
            // CLEAR_TASK makes the launcher activity start in a fresh task.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // Relaunching is best effort; the process is killed below either way
            e.message
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    private fun setupCrashHandler() {
        // The previous handler is captured before replacing it so that non-matching crashes still
        // reach it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handleUncaughtException(this, defaultHandler, thread, throwable)
        }
    }

    private fun plantLogger() {
        Timber.plant(TimberTree())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Custom Timber Tree for the BAL Player SDK.
     */
    class TimberTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            throwable: Throwable?
        ) {
            // VERBOSE and DEBUG entries are dropped; INFO, WARN, ERROR and ASSERT all reach the
            // general log call below.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) return

            BALPlayerErrorLog.INSTANCE.log()

            // The extra warning or error call is made only when a throwable is attached and the
            // priority is WARN or ERROR. INFO or ASSERT entries with a throwable get only the
            // general call.
            if (throwable != null) {
                when (priority) {
                    Log.WARN -> BALPlayerErrorLog.INSTANCE.logWarning()
                    Log.ERROR -> BALPlayerErrorLog.INSTANCE.logError()
                    else -> {
                        // No specific action
                    }
                }
            }
        }
    }
}

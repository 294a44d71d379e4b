/*
 * Forwards process lifecycle callbacks to ApplicationLifecycleManager: each start sends
 * Application Opened and each stop sends Application Backgrounded.
 */
package com.talvafen.analytics.sdk

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import timber.log.Timber

/**
 * Lifecycle observer for app foreground/background detection
 */
class AppLifecycleObserver(private val appContext: Context) : DefaultLifecycleObserver {

    /**
     * The stored application context is needed because the first Opened event reads the version
     * name.
     */
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("App came to foreground - triggering Application Opened")
        ApplicationLifecycleManager.sendApplicationOpened(appContext)
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("App went to background - triggering Application Backgrounded")
        ApplicationLifecycleManager.sendApplicationBackgrounded()
    }
}

// Stand-in for the ad SDK's AdSDK entry object (com.ad.core). This app never initialises the
// audio-ad SDK, so no context, analytics collector or integrator context is set and the app counts
// as in the foreground; listeners are kept so the vendored code can register and unregister.
package com.ad.core

import android.app.Activity
import android.content.Context
import com.obleno.common.analytics.AnalyticsCollectorForModules
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdSDK {
    /** Told when the app process goes to the foreground or background. */
    interface Listener {
        fun onUpdateProcessState(foreground: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    var applicationContext: Context? = null
    var analytics: AnalyticsCollectorForModules? = null
    var integratorContext: IntegratorContext? = null
    var currentActivity: WeakReference<Activity>? = null
    var isInForeground: Boolean = true

    /** The host application's label, or null before a context is set. */
    val applicationName: String?
        get() = applicationContext?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    /** The host application's version name, or null before a context is set. */
    val applicationVersion: String?
        get() = applicationContext?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}

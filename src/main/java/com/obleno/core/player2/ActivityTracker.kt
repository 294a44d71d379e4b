/*
 * Records the most recently resumed activity in AdSDK.currentActivity, and every other lifecycle
 * callback does nothing. It only takes effect once registered as the application's activity
 * lifecycle callbacks.
 */
package com.obleno.core.player2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.ad.core.AdSDK

import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // The activity is held weakly, so this stored reference does not keep a finished activity
        // from being garbage collected.
        AdSDK.currentActivity = WeakReference(activity)
    }

    /**
     * No-op
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * No-op
     */
    override fun onActivityStarted(activity: Activity) {}

    /**
     * No-op
     */
    override fun onActivityPaused(activity: Activity) {}

    /**
     * No-op
     */
    override fun onActivityStopped(activity: Activity) {}

    /**
     * No-op
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * No-op
     */
    override fun onActivityDestroyed(activity: Activity) {}
}

/*
 * Tracks whether the whole app process is in the foreground by observing the process lifecycle;
 * init must run before isAppInForeground can ever report true.
 */
package com.talvafen.panther.sdk.helpers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

object AppLifecycleObserver : DefaultLifecycleObserver {


    private var inForeground = false

    fun isAppInForeground(): Boolean = inForeground

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        inForeground = false
    }

    fun init() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

}

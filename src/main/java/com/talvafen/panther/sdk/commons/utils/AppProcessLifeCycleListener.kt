/*
 * Turns the start callback of the lifecycle it observes into an EventBus post of
 * AppStateEvent(FOREGROUND).
 */
package com.talvafen.panther.sdk.commons.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Registered on ProcessLifecycleOwner; posts AppStateEvent(FOREGROUND) each time the app comes to
 * the foreground, so open screens can refresh stale data and check the network again. Going to
 * the background posts nothing.
 */
class AppProcessLifeCycleListener : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A plain post, not sticky, so only subscribers registered at that moment receive it.
        EventBus.getDefault().post(AppStateEvent(AppState.FOREGROUND))
    }
}

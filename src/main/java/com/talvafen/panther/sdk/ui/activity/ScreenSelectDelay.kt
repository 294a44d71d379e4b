/*
 * After a 700 ms pause, logs and posts a SelectScreenEvent for the given screen id, which may be
 * null, on the default EventBus.
 */
package com.talvafen.panther.sdk.ui.activity

import com.talvafen.panther.sdk.feature.home.model.SelectScreenEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal suspend fun postScreenSelect(screenIdInt: Int?) {
    delay(700)
    Timber.d("📤 Posting SelectScreenEvent for child screenId=$screenIdInt")
    EventBus.getDefault().post(SelectScreenEvent(screenIdInt))
}

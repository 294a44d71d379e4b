/*
 * Collects a flow of timelines and notifies the player activity once for each non-null value; the
 * value itself is not passed on.
 */
package com.talvafen.panther.sdk.ui.activity

import com.talvafen.commons.db.TimeLine
import kotlinx.coroutines.flow.FlowCollector

class TimeLineCollector<T>(val activity: BALPlayerActivity) : FlowCollector<T> {


    suspend fun collectTimeLine(timeLine: TimeLine?) {
        if (timeLine != null) {
            activity.onTimeLineUpdated()
        }
    }

    override suspend fun emit(value: T) {
        // Emitted values must be TimeLine or null, or the cast throws.
        collectTimeLine(value as TimeLine?)
    }
}

/*
 * Measures wall-clock durations keyed by id. start records the current time; end logs the elapsed
 * milliseconds at verbose level and forgets the id.
 */
package com.talvafen.commons.utils

import timber.log.Timber

object BALTimerUtils {

    var timersList = HashMap<String, Long>()

    @JvmStatic
    fun start(id: String) {
        val startTime = System.currentTimeMillis()
        timersList[id] = startTime
    }

    @JvmStatic
    fun end(id: String) {
        val endTime = System.currentTimeMillis()
        // An end without a matching start logs nothing.
        timersList[id]?.let {
            val diff = endTime - it
            Timber.v("Timer total = $id: $diff milliseconds")
        }
        timersList.remove(id)
    }

}

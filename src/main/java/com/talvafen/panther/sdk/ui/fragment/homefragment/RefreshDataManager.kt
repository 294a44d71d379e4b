/*
 * Keeps the last refresh time in shared preferences under "lastRefreshData" and tells whether at
 * least REFRESH_INTERVAL_HOURS whole hours have passed. A positive check also stores the current
 * time, so the next interval starts from that check.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import com.talvafen.commons.managers.BALSharedPreferencesManager
import java.util.concurrent.TimeUnit

/**
 * Tracks when the data was last refreshed.
 */
object RefreshDataManager {
    const val REFRESH_INTERVAL_HOURS = 1

    var lastRefreshDate: Long = BALSharedPreferencesManager.instance.sp.getLong("lastRefreshData", 0)

    fun isNeedToRefreshData() : Boolean {
        val diff = System.currentTimeMillis() - lastRefreshDate

        // toHours truncates, so 59 minutes gives 0 and no refresh is needed yet.
        val diffInHours = TimeUnit.MILLISECONDS.toHours(diff)

        return if(diffInHours >= REFRESH_INTERVAL_HOURS) {
            this.saveLastRefreshDataDate(true)
            true
        } else {
            false
        }
    }

    fun saveLastRefreshDataDate(force : Boolean = false){
        // Without force, a time is written only when none is stored yet, that is, when the value
        // is 0.
        val date = if(lastRefreshDate == 0L)
            0L
        else
            lastRefreshDate
        if(date==0L || force){
            BALSharedPreferencesManager.applyLong("lastRefreshData", System.currentTimeMillis())
            lastRefreshDate = BALSharedPreferencesManager.instance.sp.getLong("lastRefreshData", 0)
        }

    }
}

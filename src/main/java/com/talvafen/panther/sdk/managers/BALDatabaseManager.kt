/*
 * Drops the cached PantherDb content when the app's version name changes. clearAllIfNeeded
 * compares the current version with the one stored in shared preferences and, on a change, calls
 * clearAll, which deletes on a background coroutine and returns at once.
 */
package com.talvafen.panther.sdk.managers

import android.content.Context
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object BALDatabaseManager {

    private const val DB_APP_VERSION_KEY = "database_app_version"

    /**
     * After an app update (a version name other than the one stored at the last clear) the cached
     * content of PantherDb is dropped, keeping the config. The first run only stores the version.
     */
    fun clearAllIfNeeded(context: Context) {
        val version = BALDeviceUtils.getVersionName(context)
        val sp = BALSharedPreferencesManager.getInstance().sp
        val stored = sp.getString(DB_APP_VERSION_KEY, null)
        if (stored == version) return
        // The new version is saved before the clear is even launched, and clearAll only logs
        // failures, so a later start does not clear again for this version.
        sp.edit().putString(DB_APP_VERSION_KEY, version).apply()
        // No stored version means a first run (or emptied preferences): nothing to drop yet.
        if (stored != null) {
            Timber.v("Database: app updated from %s to %s, clearing", stored, version)
            clearAll(context, true)
        }
    }

    /**
     * Empties every PantherDb table (the config too unless keepConfig), on the IO dispatcher.
     */
    fun clearAll(context: Context, keepConfig: Boolean) {
        // The application context outlives the background job, unlike an activity.
        val appContext = context.applicationContext
        // Returns immediately; callers cannot tell when or whether the delete finished.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                PantherDb.deleteAll(appContext, keepConfig)
            } catch (e: Exception) {
                Timber.e(e, "Clearing the database failed")
            }
        }
    }
}

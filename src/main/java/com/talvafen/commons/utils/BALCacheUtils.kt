/*
 * Ties image cache flushing to a version in the stored app config and compares it with the last
 * version applied, kept in shared preferences.
 */
package com.talvafen.commons.utils

import android.content.Context
import com.talvafen.commons.db.PantherDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object BALCacheUtils {

    private const val FLUSH_CACHE_VERSION_KEY = "flush_cache_version"

    /**
     * Clears the image cache once for every new flush_cache version of the stored app config; the
     * last applied version is kept in the SDK preferences. Without a stored config or version
     * nothing happens. Runs on the IO dispatcher.
     */
    fun clearAllCachesIfNeeded(context: Context) {
        // Runs the database read and the cache clearing off the caller's thread; the call itself
        // returns at once.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val version = PantherDb.getDatabase(context).configDao.get()
                    ?.android?.flushCache?.version ?: return@launch
                val sp = context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
                // The stored value defaults to 0. Config 4 with stored 3 flushes and stores 4.
                // Config 3 with stored 3, or a version of 0 or less, does nothing.
                if (version <= sp.getInt(FLUSH_CACHE_VERSION_KEY, 0)) return@launch

                Timber.v("Storage: flushing caches for version %d", version)
                BALGlideUtils.clearCache(context)
                // Saved only after clearing returns, so a clear that throws is caught below and
                // tried again on the next call.
                sp.edit().putInt(FLUSH_CACHE_VERSION_KEY, version).apply()
            } catch (ex: Exception) {
                Timber.e(ex, ex.toString())
            }
        }
    }
}

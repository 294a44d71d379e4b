/*
 * Keeps one ExoPlayer database provider per process through the SingletonHolder companion, and
 * lazily builds a single media cache on top of it.
 */
package com.talvafen.panther.sdk.managers.downloader

import android.content.Context
import com.talvafen.commons.others.SingletonHolder
import com.talvafen.commons.utils.BALDeviceUtils
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import app.bridge.ng

class BALExoDatabaseProvider(val context: Context) {
    companion object : SingletonHolder<BALExoDatabaseProvider, Context>({
        BALExoDatabaseProvider(
            it
        )
    })

    val databaseProvider = StandaloneDatabaseProvider(context)
    private lateinit var downloadCache: SimpleCache


    fun cache(): SimpleCache {
        // The folder sits under the app cache dir, named from ng.a, and is created again if it was
        // deleted.
        val cacheFolder = File(context.cacheDir, ng.a(BALDeviceUtils.appName(context), "-media"))
        if(!cacheFolder.exists())
            cacheFolder.mkdirs()
        // SimpleCache allows only one instance per folder, so it is built once and reused;
        // NoOpCacheEvictor never evicts, so entries stay until they are removed.
        if(!::downloadCache.isInitialized)
            downloadCache = SimpleCache(cacheFolder, NoOpCacheEvictor(), databaseProvider)
        return downloadCache
    }
}

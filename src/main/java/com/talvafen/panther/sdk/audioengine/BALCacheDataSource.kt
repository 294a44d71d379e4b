/*
 * Supplies ExoPlayer with data sources that read through one process-wide disk cache, capped at
 * 100 MB with least-recently-used eviction. The companion creates the shared SimpleCache lazily
 * under the app's cache directory, backed by a StandaloneDatabaseProvider. It also offers release
 * and clear operations, all synchronized on the companion. Each factory instance builds an
 * upstream DefaultDataSource over the player's HTTP factory. createDataSource wraps that upstream
 * in a CacheDataSource, which reads stored bytes through a FileDataSource and writes new ones
 * through a CacheDataSink. After release(), the next lookup creates a fresh cache.
 */
package com.talvafen.panther.sdk.audioengine

import android.content.Context
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import kotlin.ReplaceWith
import timber.log.Timber

class BALCacheDataSource(private val context: Context) : DataSource.Factory {

  /** Fragment size in bytes used by the cache sink. */
  private val fragmentSize: Long = 20 * 1024 * 1024
  private var upstreamFactory: DefaultDataSource.Factory? = null

  init {
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    // The bandwidth meter is attached as transfer listener only to upstream sources, so bytes
    // served from the cache are not measured.
    this.upstreamFactory =
        DefaultDataSource.Factory(context, BALExoPlayer.buildHttpDataSourceFactory(context))
            .apply { setTransferListener(bandwidthMeter) }
  }

  companion object {
    private var streamingCache: SimpleCache? = null
    private var databaseProvider: DatabaseProvider? = null

    /** Streaming cache size limit: 100 MB */
    private const val streamingCacheLimit: Long = 100 * 1024 * 1024

    /**
     * Gets or creates a managed streaming cache.
     * - Limited to 100 MB (LRU eviction)
     * - Automatically evicts least recently used items
     */
    @Synchronized
    fun getStreamingCache(context: Context?): SimpleCache? {
      // A null context yields null even when a cache already exists.
      if (context == null) return null
      
      // The cache is built once. If construction throws, the error is logged, the field stays
      // null, and the next call tries again.
      if (streamingCache == null) {
        try {
          val cacheDir = File(context.cacheDir, "${BALDeviceUtils.appName(context)}-streaming")
          if (!cacheDir.exists()) {
            cacheDir.mkdirs()
          }

          // LRU eviction with configured size limit
          val evictor = LeastRecentlyUsedCacheEvictor(streamingCacheLimit)
          
          // The database provider survives failed attempts and is only dropped by release().
          if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
          }

          // SimpleCache permits one instance per directory at a time, which is why the instance
          // lives in the companion and is reused.
          streamingCache = SimpleCache(cacheDir, evictor, databaseProvider!!)
          
          Timber.d("Streaming cache initialized: ${cacheDir.absolutePath} (limit: ${streamingCacheLimit / (1024 * 1024)} MB)")
        } catch (error: Exception) {
          Timber.e(error, "Failed to initialize streaming cache")
        }
      }
      
      return streamingCache
    }

    /**
     * Releases the streaming cache and its database provider.
     */
    @Synchronized
    fun release() {
      try {
        streamingCache?.release()
        // If release() throws, these assignments are skipped and the old references remain.
        streamingCache = null
        databaseProvider = null
        Timber.d("Streaming cache released")
      } catch (error: Exception) {
        Timber.e(error, "Failed to release streaming cache")
      }
    }

    /**
     * Clears all cached data.
     * This removes all cached streaming content. Use cautiously.
     */
    @Synchronized
    fun clearStreamingCache() {
      try {
        // Does nothing when no cache has been created. Keys are copied to a list before removal so
        // the loop does not walk the cache's live key set.
        streamingCache?.let { cache ->
          val keys = cache.keys.toList()
          
          keys.forEach { key -> cache.removeResource(key) }
          
          Timber.d("Streaming cache cleared: ${keys.size} items removed")
        }
      } catch (error: Exception) {
        Timber.e(error, "Failed to clear streaming cache")
      }
    }

    /**
     * Returns the managed streaming cache.
     */
    @Deprecated("Use getStreamingCache() instead", ReplaceWith("getStreamingCache(context)"))
    fun getInstance(context: Context?): SimpleCache? = getStreamingCache(context)
  }

  override fun createDataSource(): DataSource {
    // Both cache lookups return the same companion instance, and !! throws if the cache could not
    // be created. The sink splits written data into files of up to 20 MB. FLAG_BLOCK_ON_CACHE
    // makes a reader wait for a span locked by another reader instead of bypassing the cache.
    // FLAG_IGNORE_CACHE_ON_ERROR switches to upstream after a cache read error.
    return CacheDataSource(
        getStreamingCache(context)!!,
        upstreamFactory!!.createDataSource(),
        FileDataSource(),
        CacheDataSink(getStreamingCache(context)!!, fragmentSize),
        CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
        null)
  }
}

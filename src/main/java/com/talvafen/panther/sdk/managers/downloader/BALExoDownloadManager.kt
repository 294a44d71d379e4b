/*
 * Owns the app-wide ExoPlayer DownloadManager for offline albums and answers questions about an
 * album's download state. Albums and their tracks come from the offline map in shared preferences,
 * read through OfflineUtils or directly; each track is matched to its download by URL and its
 * state read from the manager's index. DownloadManager calls go through runOnMain, while database
 * and index cleanup run on IO coroutines. Until init or createDownloadManager has run, the state
 * queries return false or 0.
 */
package com.talvafen.panther.sdk.managers.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.others.SingletonHolder
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.offline.OfflineData
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The ExoPlayer DownloadManager of the offline feature, on the media cache of
 * BALExoDatabaseProvider. A track's download id is its media URL (hls_url, else file_url); the
 * albums saved for offline use and their tracks are the offline map of OfflineUtils.
 */
class BALExoDownloadManager private constructor(private val context: Context) {

    /**
     * One instance per process, built with the application context so no activity is kept alive.
     */
    companion object : SingletonHolder<BALExoDownloadManager, Context>({
        BALExoDownloadManager(it.applicationContext)
    }) {
        // Used both as thread pool size and as the manager's parallel download limit.
        private const val MAX_PARALLEL_DOWNLOADS = 3
    }

    /**
     * Null until created; outside code can read it but not replace it.
     */
    var downloadManager: DownloadManager? = null
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Creates the manager (if needed) and resumes the downloads left from the last run.
     */
    fun init() {
        runOnMain {
            // The null check keeps repeated init calls from replacing a live manager.
            if (downloadManager == null) createDownloadManager()
            downloadManager?.resumeDownloads()
        }
    }

    /**
     * HLS tracks are downloaded by BALHlsDownloader, the other tracks by ExoPlayer's downloaders.
     */
    fun createDownloadManager() {
        val provider = BALExoDatabaseProvider.instance(context)
        // Downloads are fetched over HTTP and written into the shared media cache of
        // BALExoDatabaseProvider.
        val cacheFactory = CacheDataSource.Factory()
            .setCache(provider.cache())
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        // One pool shared by the HLS and default downloaders.
        val executor = Executors.newFixedThreadPool(MAX_PARALLEL_DOWNLOADS)
        val defaultFactory = DefaultDownloaderFactory(cacheFactory, executor)
        downloadManager = DownloadManager(
            context,
            DefaultDownloadIndex(provider.databaseProvider),
            DownloaderFactory { request ->
                if (request.mimeType == MimeTypes.APPLICATION_M3U8) {
                    BALHlsDownloader(request.toMediaItem(), cacheFactory, executor)
                } else {
                    defaultFactory.createDownloader(request)
                }
            }
        ).apply {
            maxParallelDownloads = MAX_PARALLEL_DOWNLOADS
        }
    }

    /**
     * True when the album is saved for offline use and every one of its tracks is downloaded.
     */
    fun isAlbumInOfflineMode(albumId: Int): Boolean {
        val songs = OfflineUtils.getOfflineAlbum(context, albumId)?.songs
        // A missing or empty album counts as not offline.
        if (songs.isNullOrEmpty()) return false
        // A track without a URL, without a download entry, or with no manager yet yields null,
        // which makes the whole album not offline.
        return songs.all { song -> download(song)?.state == Download.STATE_COMPLETED }
    }

    /**
     * True when the album has an entry with tracks in the offline map, downloaded or not.
     */
    fun hasAlbumStored(albumId: Int): Boolean =
        !OfflineUtils.getOfflineAlbum(context, albumId)?.songs.isNullOrEmpty()

    /**
     * Download progress of the album's tracks in percent (0 to 100), each track counting equally.
     */
    fun getPlaylistProgress(albumId: Int): Float {
        val songs = OfflineUtils.getOfflineAlbum(context, albumId)?.songs
        if (songs.isNullOrEmpty()) return 0F
        // Example: three tracks, one completed (100), one at 40, one never requested (0): 140 / 3
        // ≈ 46.7.
        val total = songs.sumOf { song ->
            val download = download(song)
            when {
                download == null -> 0.0
                download.state == Download.STATE_COMPLETED -> 100.0
                else -> download.percentDownloaded.coerceIn(0F, 100F).toDouble()
            }
        }
        return (total / songs.size).toFloat()
    }

    /**
     * Removes the downloads of the album's tracks and its row in the offline content table. The
     * offline map entry is left to the caller.
     */
    fun removeAlbum(albumId: Int) {
        val songs = OfflineUtils.getOfflineAlbum(context, albumId)?.songs.orEmpty()
        // Ids are worked out on the caller's thread before the removal is posted.
        val ids = songs.mapNotNull { downloadId(it) }
        runOnMain {
            // When no manager exists yet, no download is removed.
            val manager = downloadManager ?: return@runOnMain
            ids.forEach { manager.removeDownload(it) }
        }
        // Runs independently of the posted removal; the two finish in no fixed order.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                OfflineUtils.deleteContentDB(context, albumId)
            } catch (e: Exception) {
                Timber.e(e, "Removing offline content %d failed", albumId)
            }
        }
    }

    /**
     * Removes every download and forgets all albums saved for offline use.
     */
    fun removeAllExoDownload() {
        runOnMain {
            // Created on demand, so clearing works even before init.
            if (downloadManager == null) createDownloadManager()
            downloadManager?.removeAllDownloads()
        }
        // The offline map is removed at once on the caller's thread, while the download removal
        // may still be queued on the main thread.
        context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
            .edit().remove(OfflineUtils.OFFLINE_MAP_KEY).apply()
    }

    /**
     * Removes downloads that no saved album uses any more, and downloads older than the offline
     * window (BALPlayer.offlineDays), which OfflineUtils.cleanOfflineDataIfNeeded drops from the
     * offline map.
     */
    fun cleanCacheIfNeeded() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Ids of every track in any saved album; downloads outside this set are removed.
                val keep = HashSet<String>()
                offlineMap().values.forEach { album ->
                    album.songs?.forEach { song -> downloadId(song)?.let { keep.add(it) } }
                }
                // With offlineDays = 30, any download started more than 30 days ago is removed,
                // even if a saved album still uses it.
                val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(BALPlayer.offlineDays.toLong())
                val toRemove = ArrayList<String>()
                val provider = BALExoDatabaseProvider.instance(context)
                // A separate index on the same database provider, read on the IO thread, so the
                // manager is not needed here; use closes the cursor.
                DefaultDownloadIndex(provider.databaseProvider)
                    .getDownloads().use { cursor ->
                        while (cursor.moveToNext()) {
                            val download = cursor.download
                            if (download.request.id !in keep || download.startTimeMs < oldest) {
                                toRemove.add(download.request.id)
                            }
                        }
                    }
                if (toRemove.isNotEmpty()) {
                    Timber.v("Download: removing %d stale downloads", toRemove.size)
                    // Removal itself must happen on the manager's thread.
                    runOnMain {
                        if (downloadManager == null) createDownloadManager()
                        toRemove.forEach { downloadManager?.removeDownload(it) }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Cleaning the download cache failed")
            }
        }
    }

    /**
     * Null when the track has no URL, no manager exists, or the index read throws.
     */
    private fun download(song: TrackListItem): Download? {
        val id = downloadId(song) ?: return null
        val manager = downloadManager ?: return null
        return try {
            manager.downloadIndex.getDownload(id)
        } catch (e: Exception) {
            Timber.e(e, "Reading download %s failed", id)
            null
        }
    }

    /**
     * Empty strings count as missing; hls_url wins over file_url.
     */
    private fun downloadId(song: TrackListItem): String? =
        song.hls_url?.takeIf { it.isNotEmpty() } ?: song.file_url?.takeIf { it.isNotEmpty() }

    private fun offlineMap(): HashMap<Int, OfflineData> {
        val json = context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
            .getString(OfflineUtils.OFFLINE_MAP_KEY, null)
        // A missing, empty or unparsable map yields an empty map, which leaves cleanCacheIfNeeded
        // nothing to keep, so it removes every download.
        if (json.isNullOrEmpty()) return hashMapOf()
        return try {
            Gson().fromJson(json, object : TypeToken<HashMap<Int, OfflineData>>() {}.type) ?: hashMapOf()
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    /**
     * DownloadManager methods must run on the thread it was created on, the main thread here.
     */
    private fun runOnMain(block: () -> Unit) {
        // Runs inline when already on the main thread, so such calls finish before returning; from
        // other threads the block is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}

/*
 * Schedules podcast file downloads as WorkManager jobs and removes them again. startDownloadFile
 * builds worker input from the decorated URL and a ".part" path, and adds constraints from the
 * condition set. It enqueues the job as unique work keyed by the target location string, so
 * stopDownloadFile and deleteDownloadFile can cancel it by that same key. It then attaches a
 * WorkInfoObserver to the job's live status, handing it the asset, this manager and the completion
 * callback.
 */
package com.obleno.core.download

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ad.core.podcast.AdPodcastManager
import com.ad.core.podcast.AdPodcastManagerDownloadListener
import com.ad.core.podcast.DownloadCondition
import com.ad.core.podcast.DownloadState
import com.ad.core.podcast.DownloadableAsset
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

internal class PodcastDownloadManager(
    var context: Context,
    podcastManager: AdPodcastManager,
    conditions: Set<DownloadCondition>?
) {

    private val adPodcastManager: AdPodcastManager = podcastManager
    private val listenerList = CopyOnWriteArrayList<AdPodcastManagerDownloadListener>()
    /**
     * Null means no extra conditions, so only a connected network is required; init copies the
     * constructor argument here.
     */
    var conditions: Set<DownloadCondition>? = null

    fun addListener(listener: AdPodcastManagerDownloadListener) {
        // addIfAbsent means that registering the same listener twice still leaves a single entry.
        listenerList.addIfAbsent(listener)
    }

    fun removeListener(listener: AdPodcastManagerDownloadListener) {
        listenerList.remove(listener)
    }

    fun cleanup() {
        listenerList.clear()
    }

    init {
        this.conditions = conditions
    }

    fun startDownloadFile(
        url: Uri,
        decoratedUrl: Uri,
        to: Uri,
        completion: (Boolean) -> Unit
    ) {
        // The worker writes into a ".part" file next to the target location
        val data = Data.Builder()
            .putString("from", decoratedUrl.toString())
            .putString("to", to.toString() + ".part")

        val downloadData = data.build()

        // The block returns the builder itself, and the setters change that same builder. For
        // example, {NotRoaming, BatteryNotLow} yields a NOT_ROAMING network with battery-not-low,
        // while the charging and storage flags are false.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).let {
            conditions?.let { conditions ->
                val result = it.setRequiresBatteryNotLow(conditions.contains(DownloadCondition.BatteryNotLow))
                    .setRequiresCharging(conditions.contains(DownloadCondition.OnlyWhenCharging))
                    .setRequiresStorageNotLow(conditions.contains(DownloadCondition.StorageNotLow))

                if (conditions.contains(DownloadCondition.NotRoaming)) {
                    result.setRequiredNetworkType(NetworkType.NOT_ROAMING)
                }
            }
            it
        }.build()

        val downloadRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setInputData(downloadData)
            .build()

        // Content URIs ask the content resolver, and other URIs are looked up by their file
        // extension, so ".../ep1.mp3" maps through "mp3". If neither lookup yields a type, the
        // asset records "unknown".
        val mimeType = when {
            url.scheme.equals("content") -> context.contentResolver.getType(url)
            else -> {
                val extension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        } ?: "unknown"
        // The asset starts with size 0 in the downloading state.
        val asset = DownloadableAsset(url, mimeType, 0, DownloadState.downloading, to)

        // REPLACE means that starting again for the same target cancels the earlier job and runs
        // this one instead.
        WorkManager.getInstance(context).enqueueUniqueWork(to.toString(),
            ExistingWorkPolicy.REPLACE, downloadRequest)

        val info = WorkManager.getInstance(context)
            .getWorkInfoByIdLiveData(downloadRequest.id)

        // observeForever needs no lifecycle owner and stays attached until it is removed; the
        // LiveData itself is handed to the observer.
        info.observeForever(WorkInfoObserver(asset, this, completion, to.toString(), info))
    }

    fun stopDownloadFile(location: Uri) {
        AdLogger.log(type = LogType.i, subjects = *arrayOf("Download manager:", "Stop: $location"))
        // The key must equal the to.toString() used when the work was enqueued.
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
    }

    fun deleteDownloadFile(location: Uri) {
        AdLogger.log(type = LogType.i, subjects = *arrayOf("Download manager:","Delete: $location"))
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())

        // Each file is deleted only if it exists, so deleting a location that was never downloaded
        // just cancels the work.
        val partialFile = File(location.toString() + ".part")
        AdLogger.log(type = LogType.i, subjects =  *arrayOf("Remove", partialFile.toString()))
        if (partialFile.exists()) partialFile.delete()

        val file = File(location.toString())
        AdLogger.log(type = LogType.i, subjects =  *arrayOf("Remove", file.toString()))
        if (file.exists()) file.delete()
    }

    companion object {
        const val TAG = "AdPodcastDownloadManager"
    }
}

// Stand-in for the ad SDK's DownloadWorker (com.ad.core.podcast.internal): the WorkManager worker
// that downloads a podcast file. The ad SDK is never configured here, so it downloads nothing and
// reports the work as failed.
package com.ad.core.podcast.internal

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.failure()
}

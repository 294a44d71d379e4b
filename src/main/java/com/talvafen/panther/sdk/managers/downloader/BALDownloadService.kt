/*
 * Supplies ExoPlayer's DownloadService with the SDK's shared download manager and a platform job
 * scheduler, and returns a blank notification when one is asked for.
 */
package com.talvafen.panther.sdk.managers.downloader

import android.app.Notification
import com.talvafen.panther.sdk.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler

/**
 * Notification id 0 runs the service without a foreground notification, 1000 is the update
 * interval in ms, and the channel id joins "999" with the resource id's digits.
 */
class BALDownloadService: DownloadService(
    0,
    1000,
    "999" + R.string.app_name,
    R.string.app_name, 0
) {

    /**
     * Builds the shared manager on first use, so the !! relies on createDownloadManager filling
     * the field.
     */
    override fun getDownloadManager(): DownloadManager {
        if(BALExoDownloadManager.instance(applicationContext).downloadManager == null)
            BALExoDownloadManager.instance(applicationContext).createDownloadManager()
        return BALExoDownloadManager.instance(applicationContext).downloadManager!!
    }

    /**
     * The job id joins "123" with the resource id's digits and keeps the low 32 bits of the
     * result, e.g. "123" + "42" gives 12342.
     */
    override fun getScheduler(): PlatformScheduler {
        return PlatformScheduler(this, ("123" +
                R.string.app_name.toString()).toLong().toInt())
    }

    override fun getForegroundNotification(
        downloads: List<Download>, notMetRequirements: Int
    ): Notification {
        return Notification()
    }
}

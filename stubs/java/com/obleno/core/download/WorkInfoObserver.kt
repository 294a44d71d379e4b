// Stand-in for the ad SDK's WorkInfoObserver (com.obleno.core.download): follows one podcast
// download's work. When the work ends it stops observing and tells the completion whether the file
// arrived; a finished download moves from its ".part" file to its location.
package com.obleno.core.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.ad.core.podcast.DownloadableAsset
import java.io.File

internal class WorkInfoObserver(
    private val asset: DownloadableAsset,
    private val downloadManager: PodcastDownloadManager,
    private val completion: (Boolean) -> Unit,
    private val location: String,
    private val workInfo: LiveData<WorkInfo?>
) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
        when (value?.state) {
            WorkInfo.State.SUCCEEDED -> finish(File("$location.part").renameTo(File(location)))
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> finish(false)
            else -> {}
        }
    }

    private fun finish(succeeded: Boolean) {
        workInfo.removeObserver(this)
        completion(succeeded)
    }
}

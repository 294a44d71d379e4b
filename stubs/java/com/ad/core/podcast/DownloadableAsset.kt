// Stand-in for the ad SDK's DownloadableAsset (com.ad.core.podcast): one podcast file being
// downloaded, as the download listeners are told of it.
package com.ad.core.podcast

import android.net.Uri

data class DownloadableAsset(
    val url: Uri,
    val mimeType: String,
    val downloadedBytes: Long,
    val state: DownloadState,
    /** Where the file is written. */
    val location: Uri
)

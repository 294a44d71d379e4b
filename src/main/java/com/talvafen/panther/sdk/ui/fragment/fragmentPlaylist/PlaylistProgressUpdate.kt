package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager

suspend fun FragmentPlaylist.updatePlaylistProgress() {
    val context = requireContext()
    val downloadManager = BALExoDownloadManager.instance(context)
    // Progress is truncated to an Int, so 98.9 becomes 98 and does not count as complete.
    val progress = downloadManager.getPlaylistProgress(albumId).toInt()

    // If the progress is 99% or more, save the playlist to the database
    if (progress >= 99) {
        // Null cover and subtitle become the string "null" through concatenation with an empty
        // string.
        OfflineUtils.saveContentToDB(
            requireContext(), currentAlbum.id, currentAlbum.name_display, currentAlbum.cover_image_url + "", currentAlbum.subtitle + "",
            currentAlbum.subtitle2, "playlist", currentAlbum, null
        )
        // Runs only after the save call returns, so completion follows the stored record.
        onDownloadComplete()
    } else {
        // Update the offline progress with the downloaded progress
        updateProgress(progress)
    }
}

/*
 * Copies album cover images into app storage so they can be shown without a network.
 * downloadImages fetches each URL through Glide on a background coroutine and copies the resulting
 * file into a per-album folder.
 */
package com.talvafen.panther.sdk.feature.offline

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/**
 * Keeps a per-album copy of cover images for offline use, at
 * filesDir/offline_images/album_{albumId}/img_{url hash}.jpg, the path findOfflineImage and
 * loadOfflineImage look up.
 */
object OfflineImageManager {

    /**
     * Fetches each URL through Glide on an IO coroutine and copies the file into the album's
     * folder. URLs already stored are skipped; a failed URL is logged and the rest still run.
     */
    fun downloadImages(context: Context, albumId: Int, urls: ArrayList<String>) {
        // The coroutine holds the application context rather than the caller's context, which may
        // be finished before the downloads end.
        val appContext = context.applicationContext
        val albumFolder = File(appContext.filesDir, "offline_images/album_$albumId")
        GlobalScope.launch(Dispatchers.IO) {
            if (!albumFolder.exists()) albumFolder.mkdirs()
            for (imageUrl in urls) {
                if (imageUrl.isEmpty()) continue
                // The name comes from the URL's hashCode, so the same URL always maps to the same
                // file, which the exists check below relies on.
                val target = File(albumFolder, "img_${imageUrl.hashCode()}.jpg")
                if (target.exists()) continue
                try {
                    val source = Glide.with(appContext).downloadOnly().load(imageUrl).submit().get()
                    source.copyTo(target, overwrite = true)
                } catch (e: Exception) {
                    Timber.e(e, "Offline image download failed: $imageUrl")
                }
            }
        }
    }
}

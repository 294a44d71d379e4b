/*
 * Measures the app's on-disk data by recursively summing file lengths under the parent of
 * filesDir, and compares the total with a 3 GB threshold.
 */
package com.talvafen.commons.utils

import android.content.Context
import java.io.File

object BALMemoryUtils {

    const val DAYS_STORAGE_LIMIT = 30 // 30 Days
    const val DAYS_IMAGES_LIMIT = 7 // 7 Days

    const val STORAGE_LIMIT_BYTES: Long = 3_221_225_472 // 3 GB

    fun isLimitExceeded(context: Context): Boolean {
        return getAppDataSize(context) > STORAGE_LIMIT_BYTES
    }

    fun getDirectorySize(dir: File): Long {
        var length: Long = 0
        // listFiles returns null for unreadable paths or non-directories, which then count as 0.
        dir.listFiles()?.let { files ->
            for (file in files) {
                length += file.length()
                if (file.isDirectory) length += getDirectorySize(file)
            }
        }
        return length
    }

    fun getAppDataSize(context: Context): Long {
        context.filesDir.parentFile?.let { appDir ->
            return getDirectorySize(appDir)
        }
        return 0L
    }
}

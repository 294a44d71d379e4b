// Stand-in for the ad SDK's PermissionUtils (com.ad.core.utils.common).
package com.ad.core.utils.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    fun isGranted(result: Int): Boolean = result == PackageManager.PERMISSION_GRANTED
}

/*
 * Decides whether to request a runtime permission again or to treat it as permanently denied. It
 * uses a caller-supplied preference key to remember whether the request has already been made
 * once. hasPermission is a plain grant check through ContextCompat.
 */
package com.talvafen.panther.sdk.feature.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.talvafen.commons.managers.BALSharedPreferencesManager

internal object PermissionHelper {
    fun checkPermission(
        activity: FragmentActivity,
        permission: String,
        sharePrefConstant: String,
        onPermanentlyDenied: () -> Unit,
        requestPermissionLauncher: (String) -> Unit
    ) {
        val alreadyAskedPermission =
            BALSharedPreferencesManager.getBoolean(sharePrefConstant, false)

        when {
            // A rationale result of true means the user denied once without blocking further
            // prompts, so the request is shown again.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> {
                // Show the permission dialog again
                requestPermissionLauncher.invoke(permission)
            }
            // The rationale is false both before the first request and after a permanent denial.
            // The stored flag tells these two cases apart, so false plus a recorded earlier
            // request is read as a permanent denial.
            alreadyAskedPermission -> {
                // Permission has been permanently denied
                onPermanentlyDenied()
            }
            else -> {
                // Permission has not been asked before, request the permission
                requestPermissionLauncher.invoke(permission)
                // The flag is written right after launching, so the next call that sees the
                // rationale as false lands in the permanently denied branch.
                BALSharedPreferencesManager.getInstance().edit().putBoolean(
                    sharePrefConstant,
                    true
                ).apply()
            }
        }
    }

    fun hasPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    const val ASK_MICROPHONE_PERMISSION = "ask_microphone_permission"
}

/*
 * Helpers for Android platform tasks used from fragments and contexts: checking whether
 * notifications can actually be shown, opening the system settings screens for notifications, app
 * details and microphone access, and giving a short haptic pulse. Each settings helper builds an
 * intent tagged with the app's package and starts it with FLAG_ACTIVITY_NEW_TASK. The fragment
 * helpers call requireContext or requireActivity, so they must run while the fragment is attached.
 */
package com.talvafen.panther.sdk.extensions

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

internal fun Context.packageName() = applicationInfo.packageName

/**
 * Returns true only when notifications are enabled for the app as a whole and, on API 26 and
 * later, no notification channel is set to IMPORTANCE_NONE; a single blocked channel makes the
 * result false.
 */
internal fun NotificationManagerCompat.areNotificationsEnabled(): Boolean {
    val notificationsEnabled: Boolean = areNotificationsEnabled()
    return if (notificationsEnabled) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationChannels.firstOrNull { it.importance == NotificationManager.IMPORTANCE_NONE } == null
        } else {
            true
        }
    } else {
        false
    }
}

internal fun Fragment.startNotificationSettings() {
    // API 26 and later open the app's notification settings page directly, while older versions
    // fall back to the general app details page.
    val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireContext().packageName, null))
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    requireActivity().startActivity(intent)
}

internal fun Fragment.startAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri = Uri.parse("package:${requireContext().packageName()}")
        intent.data = uri
        startActivity(intent)
    }
}

internal fun Fragment.startMicrophoneSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", requireContext().packageName, null)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    requireActivity().startActivity(intent)
}

@Suppress("DEPRECATION")
internal fun Context.vibrate() {
    val vibrator =
        this.getSystemService(Vibrator::class.java)
    val duration: Long = 200 // Vibration duration in milliseconds
    // API 26 and later use a one-shot VibrationEffect at the default amplitude; if there is no
    // vibrator service, both branches do nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator?.vibrate(
            VibrationEffect.createOneShot(
                duration,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        // Deprecated in API level 26
        vibrator?.vibrate(duration)
    }
}

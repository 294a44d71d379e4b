/*
 * Decides whether to present the age verification, microphone or notification prompt. It combines
 * stored "asked" flags with the current grant state, and adds the chosen fragment as a sliding
 * bottom fragment through BALNavigatorUtils. The flags it reads are the ones the prompt fragments
 * write.
 */
package com.talvafen.panther.sdk.feature.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALPermissionsConstants.RequestTypes
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils

object PermissionsNavigator {

    fun launchAgeVerificationPermission(
        activity: FragmentActivity,
        onFinish: () -> Unit
    ) {
        val alreadyAsked = BALSharedPreferencesManager.getBoolean(
            "ask_age_verification",
            false
        )

        // The age fragment sets this flag to true on every way of closing, so after one showing
        // the prompt is skipped here.
        if (alreadyAsked) return

        BALNavigatorUtils.addSlidingBottomFragment(
            activity,
            PermissionAgeVerificationFragment(onFinish),
        )
    }

    /**
     * Returns true only when the microphone prompt was added. The notification branch returns
     * false even when it adds its prompt.
     */
    fun launchPermissions(
        activity: FragmentActivity,
        type: RequestTypes
    ): Boolean {
        return when (type) {
            RequestTypes.REQUEST_RECORD_AUDIO -> {
                val askRecordAudio =
                    BALSharedPreferencesManager.getBoolean("ask_record_audio", true)
                val isMicrophoneGranted = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED

                // With false stored and no grant, the prompt is added and true is returned. With
                // nothing stored, the default of true means the prompt is not shown.
                if (!askRecordAudio && !isMicrophoneGranted) {
                    BALNavigatorUtils.addSlidingBottomFragment(activity, PermissionMicrophoneFragment())
                    true
                } else false
            }
            RequestTypes.REQUEST_NOTIFICATION -> {
                val alreadyAsked = BALSharedPreferencesManager.getBoolean("ask_notification", false)

                // Below API 33 notifications count as granted, so the notification prompt is never
                // added there.
                val isNotificationGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                } else true

                // Shown only while "ask_notification" is unset or false and the permission is
                // still missing.
                if (!alreadyAsked && !isNotificationGranted) {
                    BALNavigatorUtils.addSlidingBottomFragment(activity, PermissionNotificationFragment())
                }
                false
            }
        }
    }
}

package com.talvafen.panther.sdk.managers.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDeviceUtils
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * Push set-up. Firebase Cloud Messaging itself is not part of this build, so there is no
 * messaging service receiving messages or new tokens; a token stored under "notification_token"
 * is what LoginViewModel.updateFcmToken sends.
 */
class BALFirebaseMessagingService {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "bal_push_notifications"

        /**
         * Starts Firebase when the app carries its configuration (without one this does nothing)
         * and creates the notification channel for pushes. Safe to call more than once.
         */
        @JvmStatic
        fun initialize(context: Context) {
            val appContext = context.applicationContext
            try {
                if (FirebaseApp.getApps(appContext).isEmpty()) {
                    FirebaseApp.initializeApp(appContext)
                }
            } catch (e: Exception) {
                Timber.e(e, "Firebase initialisation failed")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                manager?.createNotificationChannel(
                    NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        BALDeviceUtils.appName(appContext),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            val token = BALSharedPreferencesManager.getInstance().sp.getString("notification_token", null)
            Timber.v("Push: stored token %s", if (token.isNullOrEmpty()) "missing" else "present")
        }
    }
}

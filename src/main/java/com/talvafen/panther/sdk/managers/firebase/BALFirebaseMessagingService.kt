/*
 * Turns Firebase Cloud Messaging pushes into notifications and keeps the device token. Each
 * message's data map supplies both the notification text (the title and body keys) and the extras
 * of the launch intent fired on tap. The map's hash is used as both notification id and
 * PendingIntent request code. initialize has to run at app start, so that Firebase exists and,
 * from Android 8, so does the channel that onMessageReceived posts to.
 */
package com.talvafen.panther.sdk.managers.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDeviceUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.managers.firebase.entities.BALPushNotificationEntityKt
import timber.log.Timber

/**
 * The app's push service. A message is shown as a notification whose tap starts the app with the
 * message's data as extras (a voucher_id opens that voucher in the wallet); a new token is stored
 * under "notification_token" and sent through LoginViewModel.updateFcmToken while a session is
 * open (each login sends it too).
 */
class BALFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // An app without a launcher activity gets no notification; the message is dropped here.
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // NEW_TASK is required to start an activity from outside an activity context; CLEAR_TOP
        // removes screens above an existing instance.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.forEach { (key, value) -> launch.putExtra(key, value) }
        // The same data map gives the same id, so a repeated push replaces its notification and
        // FLAG_UPDATE_CURRENT refreshes that PendingIntent's extras; different maps get separate
        // notifications keeping their own extras.
        val id = data.hashCode()
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_permission_notification)
            .setContentTitle(data[BALPushNotificationEntityKt.KEY_TITLE])
            .setContentText(data[BALPushNotificationEntityKt.KEY_BODY])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        getSystemService(NotificationManager::class.java).notify(id, notification)
    }

    override fun onNewToken(token: String) {
        // Stored before the session check, so a token arriving while logged out is kept for later.
        BALSharedPreferencesManager.getInstance().sp.edit().putString("notification_token", token).apply()
        if (LoginRepository.instance.hasValidSession()) LoginViewModel(application).updateFcmToken()
    }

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
                // The getApps check turns repeated calls into no-ops; an exception is logged
                // instead of thrown, so the channel setup still runs.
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
            // Only whether a token is stored is logged, never its value.
            val token = BALSharedPreferencesManager.getInstance().sp.getString("notification_token", null)
            Timber.v("Push: stored token %s", if (token.isNullOrEmpty()) "missing" else "present")
        }
    }
}

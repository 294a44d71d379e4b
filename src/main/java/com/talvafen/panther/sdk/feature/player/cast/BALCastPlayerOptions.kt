/*
 * Supplies the options from which the Cast framework builds its shared CastContext. These are the
 * receiver application ID read from resources, no framework media notification, and stopping the
 * receiver app when the session ends.
 */
package com.talvafen.panther.sdk.feature.player.cast

import android.content.Context

import com.talvafen.panther.sdk.R
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

/**
 * This is used to create the CastContext, providing CastPlayer with "initialization parameters."
 */
internal class BALCastPlayerOptions : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val castMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(null).build()
        return CastOptions.Builder()
            .setCastMediaOptions(castMediaOptions)
            .setReceiverApplicationId(context.getString(R.string.bal_cast_app_id))
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Null means there are no session providers beyond the default Cast one.
        return null
    }
}

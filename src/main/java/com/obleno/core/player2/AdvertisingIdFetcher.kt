package com.obleno.core.player2

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdFetcher(
    private val context: Context
) {

    /**
     * Fetches the advertising id
     * @return The advertising id, or null if it could not be fetched
     */
    suspend fun fetchAdvertisingId(): String? {
        // Any exception, from missing Play services to a disabled id, yields null rather than
        // failing the caller.
        return try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }
}

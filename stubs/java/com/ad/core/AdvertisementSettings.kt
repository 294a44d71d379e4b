// Stand-in for the ad SDK's AdvertisementSettings (com.ad.core): the advertising id that ad
// requests and data collection carry. The ad SDK is never configured here, so no advertising id
// is read: the id is empty and ad tracking is limited.
package com.ad.core

object AdvertisementSettings {
    /** Where the advertising id comes from; [rawValue] is its request parameter value. */
    enum class IfaType(val rawValue: String) { AMAZON_DEVICE("afai"), GOOGLE_DEVICE("aaid") }

    /** The advertising id, whether ad tracking is limited, and the id's kind. */
    data class Advertising(val id: String, val limitAdTracking: Boolean, val ifaType: IfaType)

    private val cached = Advertising("", true, IfaType.GOOGLE_DEVICE)

    suspend fun getCachedAdvertisingSuspendable(): Advertising = cached

    fun getAdvertisingSettings(callback: (String?, Boolean) -> Unit) {
        callback(null, cached.limitAdTracking)
    }
}

/*
 * Pairs each ad network with its server name; fromString reverses the mapping and returns null for
 * unknown or null names, so lookups never throw.
 */
package com.talvafen.panther.sdk.feature.ads.domain

/**
 * Ad networks the SDK can serve ads from; value is the provider name the server uses.
 */
enum class AdsProvider(val value: String) {
    ADMOB("admob"),
    REVIVE("revive"),
    INMOBI("inmobi"),
    APPODEAL("appodeal");

    companion object {
        /**
         * Exact match on the server name, e.g. "inmobi"; null for any other name.
         */
        fun fromString(value: String?): AdsProvider? = entries.firstOrNull { it.value == value }
    }
}

// Plain stand-in for Firebase Analytics (not served here; no analytics service is rebuilt).
package com.google.firebase.analytics

import com.google.firebase.Firebase

/**
 * The [FirebaseAnalytics] instance; this stand-in needs no started Firebase app (the app carries
 * no Firebase configuration).
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)

/** Sets consent from the statuses assigned in [block]; types left null are not sent. */
fun FirebaseAnalytics.setConsent(block: ConsentBuilder.() -> Unit) {
    setConsent(ConsentBuilder().apply(block).asMap())
}

class ConsentBuilder {
    var adStorage: FirebaseAnalytics.ConsentStatus? = null
    var analyticsStorage: FirebaseAnalytics.ConsentStatus? = null
    var adPersonalization: FirebaseAnalytics.ConsentStatus? = null
    var adUserData: FirebaseAnalytics.ConsentStatus? = null

    fun asMap(): Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
        buildMap {
            adStorage?.let { put(FirebaseAnalytics.ConsentType.AD_STORAGE, it) }
            analyticsStorage?.let { put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, it) }
            adPersonalization?.let { put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, it) }
            adUserData?.let { put(FirebaseAnalytics.ConsentType.AD_USER_DATA, it) }
        }
}

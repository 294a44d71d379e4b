/*
 * Saves four consent choices in shared preferences and gives the same choices to Firebase
 * Analytics consent mode. setAnalyticsUserId sets the Firebase user id to the device Android ID
 * only when readConsentFlag returns true for the storage key. It turns analytics collection on in
 * every case.
 */
package com.talvafen.panther.sdk.managers.consent

import android.app.Activity

import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDeviceUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent

import app.bridge.new_

object GoogleAnalyticsConsent {
    /**
     * This key is public, unlike the other three, so code outside this object can refer to the
     * analytics storage flag.
     */
    const val GOOGLE_ANALYTICS_STORAGE_CONSENT_STATUS = "google_analytics_storage_consent_status"
    private const val AD_STORAGE_CONSENT_STATUS = "google_analytics_ad_storage_consent_status"
    private const val AD_PERSONALIZATION_CONSENT_STATUS =
        "google_analytics_ad_personalization_consent_status"
    private const val AD_USER_DATA_CONSENT_STATUS = "google_analytics_ad_userdata_consent_status"

    /**
     * Maps true to GRANTED and false to DENIED for the Firebase consent builder.
     */
    private fun Boolean.toConsentStatus() =
        if (this) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }

    fun setAnalyticsUserId(activity: Activity) {
        if (readConsentFlag(GOOGLE_ANALYTICS_STORAGE_CONSENT_STATUS)) {
            Firebase.analytics.setUserId(BALDeviceUtils.androidID(activity))
        }
        // Collection is turned on even when the flag is false, and only the user id depends on it.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Each choice is saved under its own key before the Firebase consent is set, so the stored
     * values and Firebase consent mode get the same four choices from one call.
     */
    fun setConsentStatus(
        analyticsStorage: Boolean,
        adStorage: Boolean,
        adPersonalization: Boolean,
        adUserData: Boolean,
    ) {
        BALSharedPreferencesManager.applyBoolean(
            GOOGLE_ANALYTICS_STORAGE_CONSENT_STATUS,
            analyticsStorage,
        )
        BALSharedPreferencesManager.applyBoolean(
            AD_STORAGE_CONSENT_STATUS,
            adStorage,
        )
        BALSharedPreferencesManager.applyBoolean(
            AD_PERSONALIZATION_CONSENT_STATUS,
            adPersonalization,
        )
        BALSharedPreferencesManager.applyBoolean(
            AD_USER_DATA_CONSENT_STATUS,
            adUserData,
        )

        Firebase.analytics.setConsent {
            this.analyticsStorage = analyticsStorage.toConsentStatus()
            this.adStorage = adStorage.toConsentStatus()
            this.adPersonalization = adPersonalization.toConsentStatus()
            this.adUserData = adUserData.toConsentStatus()
        }
    }

    private fun saveConsentFlag(
        key: String,
        value: Boolean,
    ) {
        BALSharedPreferencesManager.applyBoolean(key, value)
    }

    private fun readConsentFlag(key: String): Boolean =
        new_.a(BALSharedPreferencesManager, key, false)
}

/*
 * Links a consent provider, picked at startup, to the app's dismiss callback. The provider reports
 * back through onConsentResult, with this singleton as its ConsentListener. A result that arrives
 * before setupConsentForm is kept in a flag and replayed once a callback is registered.
 * initProvider must run first, because without a provider no form is shown.
 */
package com.talvafen.panther.sdk.managers.consent

import androidx.fragment.app.FragmentActivity

import com.talvafen.panther.sdk.BALPlayer

class ConsentAppManager private constructor() : ConsentListener {
    private var consentResultReceived = false
    private var callbackState: ConsentCallbackState? = null

    private data class ConsentCallbackState(
        val activity: FragmentActivity?,
        val onDismiss: (() -> Unit)?,
    )

    /**
     * A pending callback that has an activity runs once and is then cleared. Otherwise the result
     * is only recorded for a later setupConsentForm.
     */
    override fun onConsentResult() {
        val state = callbackState
        if (state?.activity != null) {
            state.onDismiss?.let {
                runAfterConsent(it, state.activity)
                clearPendingCallback()
                return
            }
        }
        consentResultReceived = true
    }

    private fun runAfterConsent(
        action: () -> Unit,
        activity: FragmentActivity,
    ) {
        GoogleAnalyticsConsent.setAnalyticsUserId(activity)
        action()
    }

    fun setupConsentForm(
        activity: FragmentActivity,
        onConsentDismiss: () -> Unit,
    ) {
        // With no provider, this first call only sets the flag, since no callback is stored yet,
        // so the check below runs the new callback at once.
        if (consentProvider == null) {
            onConsentResult()
        }

        callbackState = ConsentCallbackState(activity, onConsentDismiss)

        if (consentResultReceived) {
            onConsentResult()
        } else {
            consentProvider?.showAppStartConsent(activity)
        }
    }

    fun showConsentSettings(
        activity: FragmentActivity,
        onConsentDismiss: () -> Unit,
    ) {
        callbackState = ConsentCallbackState(activity, onConsentDismiss)
        consentProvider?.showSettingsConsent(activity)
    }

    fun showMenuAtSettings(): Boolean = consentProvider?.showMenuAtSettings() ?: false

    fun enableAnalytics(activity: FragmentActivity) {
        GoogleAnalyticsConsent.setAnalyticsUserId(activity)
    }

    fun clearPendingCallback() {
        callbackState = null
        consentResultReceived = false
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: ConsentAppManager by lazy { ConsentAppManager() }

        fun getInstance(): ConsentAppManager = instance

        private var consentProvider: ConsentProvider? = null

        /**
         * Usercentrics is chosen when its settings id is not the text "null", and InMobi needs a
         * key and the enabled flag. Otherwise the provider stays null and the provider calls are
         * skipped.
         */
        fun initProvider(activity: FragmentActivity) {
            consentProvider =
                when {
                    BALPlayer.userCentricsSettingsId != "null" -> UsercentricsConsentProvider()
                    BALPlayer.inMobiConfigKey != null && BALPlayer.inMobiConfigEnabled -> InMobiConsentProvider()
                    else -> null
                }
            consentProvider?.initialize(activity)
            consentProvider?.setConsentListener(getInstance())
        }
    }
}

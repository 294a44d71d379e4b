/*
 * Implements the same ConsentProvider contract on top of the Usercentrics SDK. initialize must run
 * first with the configured settings id and language. showAppStartConsent then waits for the SDK
 * to be ready and either shows the first-layer banner or applies the stored consents, while
 * showSettingsConsent opens the second layer. Every path ends either in applyServiceConsents or in
 * a direct listener call. Only Google Analytics template consents are mapped onto
 * GoogleAnalyticsConsent.
 */
package com.talvafen.panther.sdk.managers.consent

import androidx.fragment.app.FragmentActivity

import com.talvafen.analytics.sdk.IdentifyEventManager
import com.talvafen.panther.sdk.BALPlayer
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel

import timber.log.Timber

class UsercentricsConsentProvider : ConsentProvider
{
    // Stays null until setConsentListener runs; every notification uses ?., so notifications made
    // before then are dropped.
    private var listener: ConsentListener? = null;

    override fun initialize(activity: FragmentActivity)
    {
        val options = UsercentricsOptions(
            settingsId = BALPlayer.userCentricsSettingsId.toString(),
            defaultLanguage = BALPlayer.languageCode.toString(),
            loggerLevel = UsercentricsLoggerLevel.NONE,
            consentMediation = true
        )

        Usercentrics.initialize(activity, options)
    }

    override fun setConsentListener(listener: ConsentListener)
    {
        this.listener = listener
    }

    override fun showAppStartConsent(activity: FragmentActivity)
    {
        // The error branch still notifies the listener, so a failed readiness check ends the flow
        // without changing any consent state.
        Usercentrics.isReady(
            { status ->
                if (status.shouldCollectConsent) {
                    showFirstLayer(activity)
                } else {
                    applyServiceConsents(status.consents)
                }
            },
            { error ->
                error.printStackTrace()
                listener?.onConsentResult()
            }
        )
    }

    override fun showSettingsConsent(activity: FragmentActivity)
    {
        val banner = UsercentricsBanner(activity, null)
        // A null response only notifies the listener; a non-null one goes through
        // applyServiceConsents, which notifies only if a Google Analytics template is present.
        banner.showSecondLayer { response ->
            response?.let {
                applyServiceConsents(it.consents)
            } ?: run {
                listener?.onConsentResult()
            }
        }
    }

    override fun showMenuAtSettings(): Boolean
    {
        // Unlike the InMobi provider, this provider offers the settings entry regardless of
        // region.
        return true
    }

    private fun showFirstLayer(activity: FragmentActivity)
    {
        val banner = UsercentricsBanner(activity, null)
        banner.showFirstLayer { response ->
            response?.let {
                applyServiceConsents(it.consents)
            } ?: run {
                listener?.onConsentResult()
            }
        }
    }

    // Example: a GoogleAnalytics4 consent with status true plus an unknown template sets all four
    // Google flags to true, notifies the listener once and triggers one identify event. If both
    // Google templates appear, the listener is notified twice and the later entry's status wins.
    // Identify fires whenever a Google template is present, whether or not its status changed.
    private fun applyServiceConsents(consents: List<UsercentricsServiceConsent>)
    {
        val list = ArrayList<String>()
        var shouldPropagateChanges = false

        consents.forEach {
            // Every template id is collected, but only for the log line after the loop.
            list.add(it.templateId)
            when(UsercentricsTemplateId.from(it.templateId))
            {
                UsercentricsTemplateId.GoogleAnalytics, UsercentricsTemplateId.GoogleAnalytics4 ->
                {
                    Timber.e("UserCentrics consent ${it.status}")
                    shouldPropagateChanges = true
                    // One service status is copied into all four Google consent signals.
                    GoogleAnalyticsConsent.setConsentStatus(it.status, it.status, it.status, it.status)
                    listener?.onConsentResult()
                }
                else -> {}
            }
        }
        Timber.e("UserCentrics list $list")

        if(shouldPropagateChanges)
        {
            IdentifyEventManager.triggerIdentify(IdentifyEventManager.Trigger.CONSENT_CHANGE)
        }
    }

    private enum class UsercentricsTemplateId(val id: String)
    {
        GoogleAnalytics("87JYasXPF"),
        GoogleAnalytics4("HkocEodjb7"),
        Unknown("");

        companion object
        {
            // Matches the exact string against the declared ids; any other id maps to Unknown,
            // which applyServiceConsents ignores.
            fun from(id: String) = entries.find { it.id == id } ?: Unknown
        }
    }
}

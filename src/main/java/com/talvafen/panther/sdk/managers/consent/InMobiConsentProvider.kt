/*
 * Connects the InMobi Choice CMP to the app's ConsentProvider contract. initialize cleans up
 * stored TCF data, builds a theme and starts the CMP with this object as its callback. When the
 * CMP reports which regime applies, onCmpLoaded stores it in consentType. Outside GDPR every
 * consent is granted at once, while under GDPR the provider waits for the user. Consent callbacks
 * write the shared audiospace flag and the Google Analytics consent state. UI-hidden, error and
 * consent events all end in notifyConsentResult, which is how the listener learns that a result is
 * available.
 */
package com.talvafen.panther.sdk.managers.consent

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.talvafen.analytics.sdk.IdentifyEventManager
import com.talvafen.commons.R
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.BALPlayer
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.GDPRData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue
import com.inmobi.cmp.data.model.ChoiceColor
import com.inmobi.cmp.data.model.ChoiceStyle
import com.inmobi.cmp.data.model.ThemeMode
import com.inmobi.cmp.model.ActionButton
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn

import java.io.File

import timber.log.Timber

internal class InMobiConsentProvider : ConsentProvider, ChoiceCmpCallback
{
    // Stays null until setConsentListener runs, so callbacks that arrive earlier notify nobody.
    private var consentListener: ConsentListener? = null;
    // Stays null until onCmpLoaded fires, and the settings methods read it, so what they do
    // depends on whether the CMP has loaded yet.
    private var consentType: InMobiConsentType? = null;

    override fun initialize(activity: FragmentActivity)
    {
        // Runs before startChoice, so the IABTCF keys are already removed when the CMP starts.
        migratePreferences(activity.application)

        // Both the dark and light palettes come from the same activity colors, so the CMP shows
        // one palette in either mode.
        val style = ChoiceStyle
            .Builder()
            .setThemeMode(ThemeMode.AUTO)
            .setDarkModeColors(buildChoiceColors(activity))
            .setLightModeColors(buildChoiceColors(activity))
            .setBoldFont(R.font.medium_font)
            .setRegularFont(R.font.regular_font)
            .build()

        // Initialize the SDK
        ChoiceCmp.startChoice(activity.application, activity.packageName, BALPlayer.inMobiConfigKey.toString(), this, style)
    }

    override fun setConsentListener(listener: ConsentListener)
    {
        this.consentListener = listener
    }

    override fun showAppStartConsent(activity: FragmentActivity){ }

    override fun showMenuAtSettings(): Boolean
    {
        // A null type also differs from NONE, so the settings menu is offered before onCmpLoaded
        // has run.
        return consentType != InMobiConsentType.NONE
    }

    override fun showSettingsConsent(activity: FragmentActivity)
    {
        showConsentUi(activity)
    }

    override fun onCmpLoaded(info: PingReturn)
    {
        // US wins when both flags are true, and a null flag counts as not applying because of the
        // == true test.
        consentType =
            when
            {
                info.usRegulationApplies == true -> InMobiConsentType.US
                info.gdprApplies == true -> InMobiConsentType.GDPR
                else -> InMobiConsentType.NONE
            }

        // US and NONE regions get every consent granted immediately, which also notifies the
        // listener; GDPR waits for the user's choices.
        if(consentType != InMobiConsentType.GDPR)
        {
            grantAllConsents()
        }
    }

    override fun onCmpError(error: ChoiceError)
    {
        // Only an error whose name contains both "logo" and "download" is ignored; every other
        // error reports a result to the listener.
        if(!error.name.contains("logo", ignoreCase = true) || !error.name.contains("download", ignoreCase = true))
        {
            notifyConsentResult()
        }
    }

    override fun onUserMovedToOtherState()
    {

    }

    override fun onCMPUIStatusChanged(status: DisplayInfo)
    {
        // The listener is notified whenever the display status name contains "hidden", ignoring
        // case, with no check of which consents were given.
        if(status.displayStatus.name.contains("hidden", ignoreCase = true))
        {
            notifyConsentResult()
        }
    }

    override fun onIABVendorConsentGiven(gdprData: GDPRData)
    {

    }

    override fun onGoogleVendorConsentGiven(acData: ACData)
    {

    }

    override fun onCCPAConsentGiven(consentString: String)
    {

    }

    override fun onNonIABVendorConsentGiven(nonIABData: NonIABData)
    {
        Timber.e(" ${nonIABData.nonIabVendorConsents}")
        // A vendor id that is missing from the map, or mapped to null, yields false because of the
        // == true comparison.
        saveConsentFlag("audiospace_consent_granted", nonIABData.nonIabVendorConsents[InmobiCMPNonIABVendorID.AUDIO_SPACE_ANALYTICS.id] == true)
    }

    override fun onGoogleBasicConsentChange(googleBasicConsents: GoogleBasicConsents)
    {
        // Each of the four Google signals counts as granted only when it equals GRANTED; any other
        // value counts as denied.
        GoogleAnalyticsConsent.setConsentStatus(
            googleBasicConsents.analyticsStorage == GBCConsentValue.GRANTED,
            googleBasicConsents.adStorage == GBCConsentValue.GRANTED,
            googleBasicConsents.adPersonalization == GBCConsentValue.GRANTED,
            googleBasicConsents.adUserData == GBCConsentValue.GRANTED
        )

        notifyConsentResult()
    }

    override fun onReceiveUSRegulationsConsent(usRegulationData: USRegulationData)
    {
        // Any sharingOptOut value other than 1 counts as granted: 0 stores true and 1 stores
        // false.
        saveConsentFlag("audiospace_consent_granted", usRegulationData.sharingOptOut != 1)
        notifyConsentResult()
    }

    override fun onActionButtonClicked(actionButton: ActionButton) {}

    private fun showConsentUi(activity: FragmentActivity)
    {
        // Anything other than GDPR, including NONE or a null type before loading, opens the US
        // regulation screen.
        if (consentType == InMobiConsentType.GDPR)
        {
            ChoiceCmp.forceDisplayUI(activity)
        }
        else
        {
            ChoiceCmp.showUSRegulationScreen(activity)
        }
    }

    private fun notifyConsentResult()
    {
        consentListener?.onConsentResult()
    }

    // Colors are resolved through the activity context, so they follow that activity's theme at
    // the moment initialize runs.
    private fun buildChoiceColors(fragmentActivity: FragmentActivity): ChoiceColor
    {
        val colors = ChoiceColor()

        val primaryBackgroundColor = ContextCompat.getColor(fragmentActivity, R.color.balBgPrimary)
        val secondaryBackgroundColor = ContextCompat.getColor(fragmentActivity, R.color.balBgSecondary)
        val textColor = ContextCompat.getColor(fragmentActivity, com.talvafen.panther.sdk.R.color.balTextColor)
        val accentColor = ContextCompat.getColor(fragmentActivity, com.talvafen.panther.sdk.R.color.balAccent)
        val accentMuted = ContextCompat.getColor(fragmentActivity, com.talvafen.panther.sdk.R.color.balAccentMuted)
        val buttonTextColor = ContextCompat.getColor(fragmentActivity, com.talvafen.panther.sdk.R.color.balButtonTextColor)

        colors.setGlobalBackgroundColor(primaryBackgroundColor)
        colors.setTabBackgroundColor(primaryBackgroundColor)
        colors.setSearchBarBackgroundColor(primaryBackgroundColor)
        colors.setDividerColor(secondaryBackgroundColor)
        colors.setSearchBarForegroundColor(secondaryBackgroundColor)

        colors.setTitleTextColor(textColor)
        colors.setBodyTextColor(textColor)
        colors.setTabTextColor(textColor)
        colors.setMenuTextColor(textColor)

        colors.setToggleActiveColor(accentColor)
        colors.setLinkTextColor(accentColor)
        colors.setButtonBackgroundColor(accentColor)

        colors.setToggleInactiveColor(accentMuted)
        colors.setButtonDisabledBackgroundColor(accentMuted)

        colors.setButtonTextColor(buttonTextColor)
        colors.setButtonDisabledTextColor(buttonTextColor)

        return colors
    }

    private fun grantAllConsents()
    {
        // Goes through saveConsentFlag, so an identify event fires only if the stored flag was not
        // already true.
        saveConsentFlag("audiospace_consent_granted", true)
        GoogleAnalyticsConsent.setConsentStatus(true, true, true, true)
        notifyConsentResult()
    }

    // Reads the old value with a false default before writing and triggers identify only on a
    // change: missing to true fires, true to true does not, and missing to false does not, because
    // false equals the default.
    private fun saveConsentFlag(key: String, value: Boolean)
    {
        val oldValue = BALSharedPreferencesManager.getInstance().sp.getBoolean(key, false)

        BALSharedPreferencesManager.applyBoolean(key, value)

        if(oldValue != value)
        {
            IdentifyEventManager.triggerIdentify(IdentifyEventManager.Trigger.CONSENT_CHANGE)
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun migratePreferences(application: Application) {

        // Changing this value makes every install whose saved value differs run the cleanup again.
        // For example, a fresh install reads the default 0, 0 != 1 triggers cleanup, and later
        // starts read 1 and skip it.
        val currentVersion = 1
        val prefs = application.getSharedPreferences("BALPlayer", 0)
        val savedVersion = prefs.getInt("inmobiCMPVersionKey", 0)

        if (savedVersion != currentVersion) {

            clearIabTcfPrefs(application)
            // apply writes to disk asynchronously, but the in-memory value updates at once, so
            // later reads in this process see it.
            prefs.edit().putInt("inmobiCMPVersionKey", currentVersion).apply()
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun clearIabTcfPrefs(application: Application) {

        // Scans every XML file in the app's shared_prefs directory; listFiles returns null when
        // the directory is missing, and the ?. call then skips the loop.
        val sharedPrefsDir = File(application.applicationInfo.dataDir, "shared_prefs")

        sharedPrefsDir.listFiles()?.forEach { file ->

            val name = file.name.removeSuffix(".xml")
            // Each file name without .xml is opened as a preferences object so that its keys can
            // be read and edited.
            val prefs = application.getSharedPreferences(name, Context.MODE_PRIVATE)

            // Every key containing IABTCF, in any case, is removed, each with its own apply call.
            prefs.all.keys.filter { it.contains("IABTCF", ignoreCase = true) }.forEach { key ->
                prefs.edit().remove(key).apply()
            }
        }
    }

    // These ids index the NonIABData consent map; only AUDIO_SPACE_ANALYTICS is read in this
    // class.
    private enum class InmobiCMPNonIABVendorID(val id: Int)
    {
        SMART_LOOK(1),
        AUDIO_SPACE_ANALYTICS(2)
    }

    private enum class InMobiConsentType
    {
        US,
        GDPR,
        NONE
    }
}

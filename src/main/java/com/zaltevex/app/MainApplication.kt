/*
 * Sets the app up at startup. onCreate registers process lifecycle tracking. setupApp builds a
 * BALOptions from BuildConfig values, string and drawable resources and fixed settings, then hands
 * it to BALPlayer.initialize. Private builders turn BuildConfig lists and maps into tabs, social
 * links, a language and a privacy link. getDefaultLanguage serves both language setup and privacy
 * link choice, so the two always resolve to the same language.
 */
package com.zaltevex.app

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.BALPlayerApplication
import com.talvafen.panther.sdk.commons.utils.AppProcessLifeCycleListener
import com.talvafen.panther.sdk.feature.ads.legacy.obleno.BALOblenoModel
import com.talvafen.panther.sdk.feature.ads.legacy.pelrorio.BALPelrorioModel
import com.talvafen.panther.sdk.feature.auto.BALAndroidAutoTabs
import com.talvafen.panther.sdk.feature.login.entities.BALRegisterBenefitsModel
import com.talvafen.panther.sdk.feature.onboarding.entities.BALOnBoardingModel
import com.talvafen.panther.sdk.helpers.AppLifecycleObserver
import com.talvafen.panther.sdk.options.BALOptions
import com.talvafen.panther.sdk.options.Network
import com.talvafen.panther.sdk.options.OnBoardingType
import com.talvafen.panther.sdk.options.SocialLink
import java.util.Locale

class MainApplication : BALPlayerApplication() {

    /**
     * Enum valueOf is case-sensitive and throws IllegalArgumentException for a name with no
     * BALAndroidAutoTabs constant. Configured order is kept.
     */
    private fun buildAndroidAutoTabs(): List<BALAndroidAutoTabs> =
        BuildConfig.ANDROID_AUTO_TABS.map { BALAndroidAutoTabs.valueOf(it) }

    private fun buildRegisterBenefits() = mutableListOf<BALRegisterBenefitsModel>().apply {
    }

        /**
         * Tab names match case-insensitively: "songs" and "podcasts" become their localized titles
         * in configured order, and any other name is dropped. For example, [Podcasts, songs,
         * videos] gives [podcast title, songs title].
         */
        private fun buildFavoriteTabs() = mutableListOf<String>().apply {
        BuildConfig.FAVORITE_TABS.map {
            when(it.lowercase()) {
                "songs" -> add(getString(com.talvafen.commons.R.string.songs_title))
                "podcasts" -> add(getString(com.talvafen.commons.R.string.podcast_title))
            }
        }
    }

    private fun buildOnBoardingItems() = mutableListOf<BALOnBoardingModel>().apply {
       
    }

    private fun buildAdditionalLanguages() = mutableListOf<String>().apply {
       
    }

    // Each link is inserted at the front, so the result is in reverse map order
    private fun buildSocialLinks() = mutableListOf<SocialLink>().apply {
        BuildConfig.SOCIAL_LINKS.map {
            // Keys are uppercased before Network.valueOf, so matching ignores case. A key with no
            // Network constant throws IllegalArgumentException.
            add(
                0,
                SocialLink(
                    net = Network.valueOf(it.key.uppercase()),
                    link = it.value
                )
            )
        }
    }

    /**
     * A single supported language wins even over the device language. Otherwise the device
     * language is used if listed, else BAL_EN's value. With [de, fr], device fr gives fr and
     * device es gives BAL_EN's value. With [de], any device gives de. An empty list gives BAL_EN's
     * value.
     */
    private fun getDefaultLanguage(): String {
        val deviceLanguage = Locale.getDefault().language
        val supportedLanguages = BuildConfig.SUPPORT_LANGUAGE
        val defaultLanguage = BALOptions.BALAppLang.BAL_EN.value

        return when {
            supportedLanguages.size == 1 -> supportedLanguages[0]
            supportedLanguages.contains(deviceLanguage) -> deviceLanguage
            else -> defaultLanguage
        }
    }

    /**
     * Uses the link for the language getDefaultLanguage picks, falling back to the map's first
     * value in iteration order. An empty map makes elementAt throw.
     */
    private fun getPrivacyLink(): String {
        val privacyLinks = BuildConfig.PRIVACY_LINK
        return privacyLinks[getDefaultLanguage()] ?: privacyLinks.values.elementAt(0)
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppProcessLifeCycleListener())
        
        // Initialize AppLifecycleObserver to track app state
        AppLifecycleObserver.init()
    }

    @SuppressLint("DiscouragedApi")
    override fun setupApp() {
        // valueOf throws if BALRegion has no UNITED_STATES constant, and the catch then falls back
        // to GLOBAL.
        val region = try {
            BALOptions.BALRegion.valueOf("UNITED_STATES")
        } catch (e: Exception) {
            BALOptions.BALRegion.GLOBAL
        }
        
        val imaTestAppId: String = "";

        val optionBal = BALOptions(
            apiKey = BuildConfig.API_KEY,
            clientId = "",
            clientSecret = "",
            region = region
        ).also {

            // CUSTOMIZATION
            it.setupLoaderFilePath("app_loader.json")
            it.setupAppTheme(BALOptions.BALAppTheme.BAL_DARK)
            // The logo drawable is found by name at runtime, and getIdentifier returns 0 when no
            // drawable has that name.
            it.setupLogo(
                resources.getIdentifier("ic_logo_login", "drawable", packageName)
            ) // drawable res of your logo

            // SET BAL ANALYTICS ID
            it.setupBalAnalyticsId("YOUR_BAL_ANALYTICS_ID")

            // SET APP START AD UNIT ID
            it.setupAppStartUnitID(imaTestAppId) // Ad Unit Id
            // Passes a resolved color int rather than the color resource id.
            it.setupLoaderColorHex(ContextCompat.getColor(applicationContext, R.color.colorPrimary)) // Loader Color

            // PREMIUM DIALOG
            it.showPremiumDialogLimit(1) // Number of times to show
            it.enableScrollOnEmbeddings(false)
            it.enableAppFooterLogo(false)
            it.enableGuestLogin(true)
            it.enableGoogleLogin(true)
            it.enableHighQualityAudio(false)
            it.enableEmailLogin(true)
            it.enableSearchAtHome(false)
            it.enableAutoGuestLogin(false)
            it.enableOneTimeAutoGuestLogin(false)
            it.enablePhoneVerification(true)
            it.enableHouseNumberField(true)
            it.enablePlaylistSkip(true)
            it.setupShowPodcastOnTop(true)
            it.setupLivestreamHistoryTag(true)
            it.setupLegalLinks(privacyLink = getPrivacyLink())
            it.setupFavoriteTabs(buildFavoriteTabs())


            if("".isNotEmpty()) {
                it.setupOblenoData(
                    BALOblenoModel(
                        zoneID = "",
                        publisher = ""
                    )
                )
            }
            if("".isNotEmpty()) {
                it.setupPelrorioData(
                    BALPelrorioModel(
                        zoneId = "".toInt(),
                        siteId = "".toInt()
                    )
                )
            }
            // The deeplink domain is set only when the host string resource is non-empty, and it
            // is always given an https scheme.
            if(getString(R.string.bal_deeplink_host).isNotEmpty()) {
                it.setupDeeplinkDomain("https://${getString(R.string.bal_deeplink_host)}")
            }
            it.setupOnBoardingType(OnBoardingType.REGULAR_ITEM)

            // With no supported languages, setupLanguage is not called at all, so BALOptions keeps
            // its own language setting.
            if (BuildConfig.SUPPORT_LANGUAGE.isNotEmpty()) {
                it.setupLanguage(getDefaultLanguage())
            }
            it.setupOnBoardingItems(buildOnBoardingItems())

          
            it.setupSocialLinks(buildSocialLinks())

            it.setupQuantyooLoginUrl("null")

            it.setupAndroidAutoTabs(buildAndroidAutoTabs())

             
            // An id of 0 means no string resource has that name, so the benefit title stays unset.
            // The subtitle below follows the same rule.
            val benefitTitle = resources.getIdentifier("bal_premium_title", "string", packageName)
            if (benefitTitle != 0) {
                it.setupBenefitTitle(getString(benefitTitle))
            }
            val benefitDescription = resources.getIdentifier("premium_subtitle", "string", packageName)
            if (benefitDescription != 0) {
                it.setupBenefitSubtitle(getString(benefitDescription))
            }
            // Any exception from building or applying the register benefits is printed and
            // swallowed, so BALPlayer.initialize below still runs.
            try {
                it.setupRegisterBenefits(buildRegisterBenefits())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            it.setupUserCentricsSettingsId("null") // Usercentrics settings id
            it.setupDownloadMoreNextTracks(false) // In playlist, download also the future played tracks.
            it.enablePlaylistOfflineDownload(true)
            it.setupWebsocketSecret("YOUR_WEBSOCKET_SECRET")
        }
        // Runs after the also block, so the player receives options with every setting above
        // already applied.
        BALPlayer.initialize(this, optionBal)
    }
}

/*
 * Holds the settings a host app passes when it starts the SDK. Three credentials and a region come
 * in through the constructor, and many internal flags, lists and resource ids are overwritten one
 * by one by the public setup and enable methods. During construction the init block scans the API
 * key for keywords, picks the base URL from a fixed environment URL, a custom host or the region,
 * and may shorten apiKey to its bare key part. Language is preset from
 * BALLanguageUtils.language(). Apart from setupLogo ignoring null, every setter assigns its
 * argument directly, so a later call for the same option replaces the earlier value.
 */
package com.talvafen.panther.sdk.options

import com.talvafen.commons.utils.BALLanguageUtils
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.feature.ads.legacy.obleno.BALOblenoModel
import com.talvafen.panther.sdk.feature.ads.legacy.pelrorio.BALPelrorioModel
import com.talvafen.panther.sdk.feature.auto.BALAndroidAutoTabs
import com.talvafen.panther.sdk.feature.login.entities.BALRegisterBenefitsModel
import com.talvafen.panther.sdk.feature.onboarding.entities.BALOnBoardingModel
import com.talvafen.panther.sdk.payment.entities.BALPaymentModel

/**
 * Lokale Optionen für die BAL SDK Initialisierung
 *
 */
class BALOptions(
    /**
     * API Key wird im Backend definiert
     */
    var apiKey: String,
    /**
     * Client Id wird im Backend definiert
     */
    var clientId: String,
    /**
     * Client Secret wird im Backend definiert
     */
    var clientSecret: String,
    /**
     * Region bestimmt die Standard base url
     */
    internal var region: BALRegion = BALRegion.GLOBAL,

    ) {
    /**
     * These three environment URLs must stay declared above the init block. Initializers and init
     * run in source order, so if they came later the init branches returning them would read them
     * before they are assigned.
     */
    private val testingBaseUrl = "https://testing.zaltevex.com/api/v1.3/"
    private val stagingBaseUrl = "https://staging.zaltevex.com/api/v1.3/"
    private val qaBaseUrl = "https://qa.zaltevex.com/api/v1.3/"

    internal var adsImage: Int? = null
    internal var paymentAllowed: BALPaymentModel? = null
    internal var emailLoginEnabled: Boolean = false
    /**
     * init falls back to the chosen region's baseUrl when the API key has no environment keyword,
     * or has one but no '-' separated key part.
     */
    enum class BALRegion(val baseUrl: String) {
        GLOBAL("https://production.zaltevex.com/api/v1.3/"),
        ASIA_PACIFIC("https://production-ap.zaltevex.com/api/v1.3/"),
        UNITED_STATES("https://us.production.audio.one/api/v1.3/"),
        INDONESIA("https://production-id.zaltevex.com/api/v1.3/")
    }

    internal var concertsOptions: NewsCategoryOption? = null
    internal var newsCategoryOption: NewsCategoryOption? = null
    internal var homeOptions: BasePageOptions? = null
    internal var newsOptions: BasePageOptions? = null
    internal var videosOptions: BasePageOptions? = null
    internal var autoGuestLoginEnabled = false
    internal var oneTimeAutoGuestLoginEnabled = false
    internal var newsCategoryId: String? = null
    internal var enableAppFooterLogo: Boolean = false
    internal var enableScrollOnEmbeddings: Boolean = false

    internal var baseAppLinkDomain: String? = null
    internal var deeplinkDomain: String? = null
    internal var downloadMoreNextTracksEnabled: Boolean = false
    internal var highQualityAudioEnabled: Boolean = false
    /**
     * Defaults to 0 until setupLoaderColorHex is called, and the Int is stored as given without
     * any parsing.
     */
    internal var loaderColorHex: Int = 0
    internal var userCentricsSettingsId: String? = null
    internal var socialLinks: List<SocialLink>? = null
    internal var quantyooLoginUrl: String? = null

    internal var leftActionItem: BALBarButtonItem? = null
    internal var rightActionItem: BALBarButtonItem? = null
    internal var showFavorites = false

    /**
     * A value of 0 means no logo was set. setupLogo only overwrites it for a non-null id, so
     * passing null keeps the earlier logo.
     */
    internal var logoImage: Int = 0
    internal var sponsorImage: Int? = null
    internal var inMobiConfigKey: String? = null
    internal var sponsorUrl: String? = null
    internal var inMobiConfigEnabled: Boolean = false
    internal var googleAnalyticsEnabled: Boolean = false
    /**
     * The defaults 5 and 7 remain until setupDownloadTimeSpan or setupOfflineDays replace them.
     * Neither setter checks the range, so zero or negative values are stored as given.
     */
    internal var downloadTimeSpan: Int = 5
    internal var offlineDays: Int = 7
    internal var shouldUseMP3ForCTARecording: Boolean = false
    internal var oblenoData: BALOblenoModel? = null
    internal var pelrorioData: BALPelrorioModel? = null

    enum class BALAppTheme {
        BAL_DARK, BAL_LIGHT
    }

    internal var analyticsId: String = ""
    internal var balAnalyticsId: String = ""

    internal var loaderFilePath: String = ""

    internal var appTheme: BALAppTheme = BALAppTheme.BAL_DARK

    internal var favoriteTabs: List<String> = arrayListOf()

    /**
     * Setup for favorite tabs
     */
    fun setupFavoriteTabs(tabs: List<String>) {
        // The list reference is stored as passed, so later changes to a mutable list the caller
        // still holds show through here.
        favoriteTabs = tabs
    }

    /**
     * Evaluated once during construction through detectLanguage, so it reflects the language
     * reported at that moment. setupLanguage can later replace it with any string, not only the
     * five BALAppLang codes.
     */
    internal var language: String = detectLanguage().value
    internal var termsLink: String = ""
    internal var privacyLink: String = ""

    /**
     * The out-projected element types let setupApplicationTabs and setupAndroidAutoTabs store
     * their lists, and both fields start as empty lists rather than null.
     */
    internal var applicationTabs: List<out TabBarOptions> = arrayListOf()

    internal var androidAutoTabs: List<out BALAndroidAutoTabs> = arrayListOf()

    internal var premiumSubscriptionBenefit: List<String> = arrayListOf()

    internal var premiumBenefitTitle: String = ""
    internal var premiumBenefitSubtitle: String = ""

    /**
     * These login, search and form flags all default to true, unlike emailLoginEnabled and the two
     * auto guest login flags, which start false.
     */
    internal var guestLoginEnabled: Boolean = true
    internal var googleLoginEnabled: Boolean = true
    internal var searchHomeEnabled: Boolean = true

    internal var phoneVerificationEnabled: Boolean = true
    internal var houseNumberFieldEnabled: Boolean = true

    internal var onBoardingType = OnBoardingType.REGULAR_ITEM

    internal var showSectionsPodcastOnTop = true

    internal var appStartUnitID: String = ""


    internal var loginAnimationFile: String = ""

    internal var playlistOfflineDownloadEnabled: Boolean = true

    /**
     * Starts at 1, and showPremiumDialogLimit stores any Int without bounds.
     */
    internal var showDialogPremiumLimit: Int = 1

    internal var enablePremiumSubscription: Boolean = true

    internal var websocketSecret: String = ""

    internal var isClearVmEnable: Boolean = true

    internal var enablePlaylistSkip: Boolean = true

    internal var enableLivestreamHistoryTag: Boolean = true

    internal var onboardingItems: List<BALOnBoardingModel> = arrayListOf()

    internal var benefitItems: List<BALRegisterBenefitsModel> = arrayListOf()

    /**
     * Matches the result of BALLanguageUtils.language() exactly against five two-letter codes. Any
     * other value, such as 'pt' or 'de-AT', falls back to BAL_EN, the same result as an explicit
     * 'en'.
     */
    fun detectLanguage(): BALAppLang {
        val language = BALLanguageUtils.language()
        return when (language) {
            "de" -> BALAppLang.BAL_DE
            "en" -> BALAppLang.BAL_EN
            "es" -> BALAppLang.BAL_ES
            "it" -> BALAppLang.BAL_IT
            "fr" -> BALAppLang.BAL_FR
            else -> BALAppLang.BAL_EN
        }
    }

    /**
     * Wird intern verwendet, um die Base url zu konfigurieren.
     * Enthält der API Key z.B. den Text 'custom', wird die base url aus dem zweiten Teil des Keys gebildet
     * und der dritte Teil als API Key verwendet.
     *
     * e.g.
     *
     * ```
     * custom-203.0.113.10-<API_KEY>
     * ```
     *
     * Hier entsteht die base url 'http://203.0.113.10/api/v1.3/'.
     */
    internal var apiUrl: String

    /**
     * Runs after every property initializer declared above it, because it reads region and the
     * environment URLs. When the constructor returns, apiUrl is set and apiKey may have been
     * replaced by its key part.
     */
    init {
        // Branch order decides keys that match several keywords: 'custom' is tested first, then
        // 'staging', 'qa' and 'testing'. contains is a substring test, so a key with 'qa' anywhere
        // in it and no 'custom' or 'staging' takes the qa branch.
        apiUrl = when {
            apiKey.contains("custom") -> {
                // Expects at least three '-' separated parts, where the second is the host and the
                // third becomes apiKey. Every '-' splits, so a host containing '-' is cut at its
                // first hyphen and anything after the third part is dropped.
                val domain = apiKey.split("-")[1]
                val protocolDomain = if (domain.matches(Regex(".*\\d+.*"))) "http://" else "https://"
                // domain was already read from the original key on the line above. Splitting again
                // after this assignment would work on the shortened key.
                apiKey = apiKey.split("-")[2]
                "$protocolDomain$domain/api/v1.3/"
            }
            apiKey.contains("staging") -> {
                // For 'staging-abc' the split is ['staging','abc'], so apiKey becomes 'abc' and
                // stagingBaseUrl is used. The keyword's position is not checked: 'abc-staging'
                // makes apiKey 'staging'. A bare 'staging' with no '-' keeps the key and uses the
                // region URL.
                val keySplit = apiKey.split("-")
                if (keySplit.count() > 1) {
                    apiKey = keySplit[1]
                    stagingBaseUrl
                } else region.baseUrl
            }
            apiKey.contains("qa") -> {
                // Same rule as the staging branch: the second '-' part becomes apiKey and
                // qaBaseUrl is used, otherwise the region URL applies.
                val keySplit = apiKey.split("-")
                if (keySplit.count() > 1) {
                    apiKey = keySplit[1]
                    qaBaseUrl
                } else region.baseUrl
            }
            apiKey.contains("testing") -> {
                // Same rule again, resolving to testingBaseUrl only when the key has a '-'
                // separated second part.
                val keySplit = apiKey.split("-")
                if (keySplit.count() > 1) {
                    apiKey = keySplit[1]
                    testingBaseUrl
                } else region.baseUrl
            }
            else -> region.baseUrl
        }
    }

    fun setupOnBoardingType(onBoardingType: OnBoardingType) {
        this.onBoardingType = onBoardingType
    }

    fun showPremiumDialogLimit(limit: Int) {
        showDialogPremiumLimit = limit
    }

    fun enablePremiumSubscription(enable: Boolean) {
        enablePremiumSubscription = enable
    }

    fun setupWebsocketSecret(secret: String) {
        websocketSecret = secret
    }

    fun enableEmailLogin(enable: Boolean) {
        emailLoginEnabled = enable
    }

    fun enableHighQualityAudio(enable: Boolean) {
        highQualityAudioEnabled = enable
    }

    enum class BALAppLang(val value: String) {
        BAL_EN("en"), BAL_DE("de"), BAL_ES("es"), BAL_IT("it"), BAL_FR("fr")
    }

    fun setupLogo(resId: Int?) {
        // Only a non-null id replaces logoImage, so setupLogo(null) leaves the previous logo or
        // the default 0.
        resId?.let {
            logoImage = it
        }
    }

    /**
     * Setup for sponsor image
     */
    @Deprecated("Sponsor image is not hardcode anymore")
    fun setupSponsor(resId: Int?, url: String?) {
        // Unlike setupLogo, null arguments here are stored, clearing any earlier sponsor image and
        // url.
        sponsorImage = resId
        sponsorUrl = url
    }

    /**
     * Setup for analytics key
     */
    fun setupAnalytics(analyticsId: String) {
        this.analyticsId = analyticsId
    }

    /**
     * Setup for balAnalytics key
     */
    fun setupBalAnalyticsId(balAnalyticsId: String) {
        this.balAnalyticsId = balAnalyticsId
    }

    /**
     * Setup for customising navigation bar button items
     */
    fun setupNavigationBarButtonItems(
        left: BALBarButtonItem?,
        right: BALBarButtonItem?
    ) {
        // Both sides are always replaced together, so passing null for one side clears it even
        // when only the other side is meant to change.
        leftActionItem = left
        rightActionItem = right
    }

    /**
     * Setup for enable vs disable the showFavorites
     */
    @Deprecated("Not available anymore")
    fun setupFavourites(show: Boolean = true) {
        showFavorites = show
    }

    /**
     * Setup for social links
     */
    fun setupSocialLinks(links: List<SocialLink>?) {
        // A null argument is stored as null, not turned into an empty list.
        socialLinks = links
    }

    fun setupAdsImage(resId: Int) {
        adsImage = resId
    }

    fun setupOfflineDays(offlineDays: Int) {
        this.offlineDays = offlineDays
    }

    fun setupPayment(paymentAllowed: BALPaymentModel) {
        this.paymentAllowed = paymentAllowed
    }

    fun setupOblenoData(data: BALOblenoModel) {
        this.oblenoData = data
    }

    fun setupPelrorioData(data: BALPelrorioModel) {
        this.pelrorioData = data
    }

    /**
     * Setup for app theme color
     */
    fun setupAppTheme(appTheme: BALAppTheme) {
        this.appTheme = appTheme
    }

    /**
     * Setup for download time span
     */
    fun setupDownloadTimeSpan(downloadTimeSpan: Int) {
        this.downloadTimeSpan = downloadTimeSpan
    }

    /**
     * Setter for showing the download more button
     * in next podcasts/news at the player
     */

    fun setupDownloadMoreNextTracks(enable: Boolean) {
        this.downloadMoreNextTracksEnabled = enable
    }

    /**
     * Setup for language
     */
    fun setupLanguage(language: String) {
        // The string is stored unchecked, replacing the detected code from construction.
        this.language = language
    }

    /**
     * Setup for legal links
     */
    fun setupLegalLinks(termsLink: String = "", privacyLink: String = "") {
        // Because both parameters default to empty strings, calling this without arguments clears
        // both legal links.
        this.termsLink = termsLink
        this.privacyLink = privacyLink
    }

    /**
     * Setup for different application tabs
     */
    fun setupApplicationTabs(tabs: List<TabBarOptions>) {
        applicationTabs = tabs
    }

    fun setupAndroidAutoTabs(tabs: List<BALAndroidAutoTabs>) {
        androidAutoTabs = tabs
    }


    fun setupPremiumSubscriptionBenefit(benefits: List<String>) {
        premiumSubscriptionBenefit = benefits
    }

    /**
     * Setup for premium subscription benefit wizard
     */
    fun setupBenefitTitle(title: String) {
        premiumBenefitTitle = title
    }

    /**
     * Setup for premium subscription benefit wizard
     */
    fun setupBenefitSubtitle(subtitle: String) {
        premiumBenefitSubtitle = subtitle
    }

    /**
     * Setup enable/disable phone number verification
     */
    fun enablePhoneVerification(enable: Boolean) {
        phoneVerificationEnabled = enable
    }

    /**
     * Setup enable/disable house number field
     */
    fun enableHouseNumberField(enable: Boolean) {
        houseNumberFieldEnabled = enable
    }

    /**
     * Setup enable/disable search in home page
     */
    fun enableSearchAtHome(enable: Boolean) {
        searchHomeEnabled = enable
    }

    /**
     * Setup enable/disable google login
     */
    fun enableGoogleLogin(enable: Boolean) {
        googleLoginEnabled = enable
    }

    /**
     * Setup enable/disable guest login
     */
    fun enableGuestLogin(enable: Boolean) {
        // Guest login is separate from autoGuestLoginEnabled and oneTimeAutoGuestLoginEnabled,
        // which default to false and are set by their own methods.
        guestLoginEnabled = enable
    }


    fun setupShowPodcastOnTop(enable: Boolean) {
        showSectionsPodcastOnTop = enable
    }

    fun setupAppStartUnitID(appStartUnitID: String) {
        this.appStartUnitID = appStartUnitID
    }


    fun setupLoaderColorHex(loaderColorHex: Int) {
        this.loaderColorHex = loaderColorHex
    }

    fun setupLoaderFilePath(path: String) {
        this.loaderFilePath = path
    }

    fun setupLoginAnimationFile(path: String) {
        loginAnimationFile = path
    }

    fun enableClearVm(enable: Boolean) {
        isClearVmEnable = enable
    }

    fun enablePlaylistOfflineDownload(enable: Boolean) {
        playlistOfflineDownloadEnabled = enable
    }

    fun enablePlaylistSkip(enable: Boolean) {
        enablePlaylistSkip = enable
    }

    fun setupLivestreamHistoryTag(enable: Boolean) {
        enableLivestreamHistoryTag = enable
    }


    fun setupHomeOptions(homeOptions: BasePageOptions) {
        this.homeOptions = homeOptions
    }

    /**
     * Setup for news category id
     */
    fun setupNewsCategoryId(categoryId: String) {
        newsCategoryId = categoryId
    }

    fun setupNewsOptions(newsOptions: BasePageOptions) {
        this.newsOptions = newsOptions
    }

    fun setupVideosOptions(newsOptions: BasePageOptions) {
        // The parameter is named newsOptions, but its value goes to videosOptions and the
        // newsOptions field stays unchanged.
        this.videosOptions = newsOptions
    }

    fun enableAutoGuestLogin(value: Boolean) {
        autoGuestLoginEnabled = value
    }

    fun enableOneTimeAutoGuestLogin(value: Boolean) {
        // Stored apart from autoGuestLoginEnabled, so the two flags can be enabled together or
        // separately.
        oneTimeAutoGuestLoginEnabled = value
    }

    fun enableScrollOnEmbeddings(value: Boolean) {
        enableScrollOnEmbeddings = value
    }

    fun enableAppFooterLogo(value: Boolean) {
        enableAppFooterLogo = value
    }


    fun setupOnBoardingItems(items: List<BALOnBoardingModel>) {
        this.onboardingItems = items
    }

    fun setupRegisterBenefits(benefits: List<BALRegisterBenefitsModel>) {
        this.benefitItems = benefits
    }

    fun setupConcertsOption(concertsOptions: NewsCategoryOption) {
        // Stored in concertsOptions, a field of the same NewsCategoryOption type as the one
        // setupVipOption fills but kept separate from it.
        this.concertsOptions = concertsOptions

    }

    fun setupVipOption(newsCategoryOption: NewsCategoryOption) {
        // The VIP option is stored in newsCategoryOption, not in a field named after VIP.
        this.newsCategoryOption = newsCategoryOption

    }

    fun setupQuantyooLoginUrl(quantyooLoginUrl: String) {
        this.quantyooLoginUrl = quantyooLoginUrl
    }

    fun setupUserCentricsSettingsId(userCentricsSettingsId: String) {
        // Like the other nullable ids and URLs here, this stays null until its setter is called.
        this.userCentricsSettingsId = userCentricsSettingsId
    }

    fun setupDeeplinkDomain(deeplinkDomain: String) {
        // Stored as given, with no format check on the domain string.
        this.deeplinkDomain = deeplinkDomain
    }
}

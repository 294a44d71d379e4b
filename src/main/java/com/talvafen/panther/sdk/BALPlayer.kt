/*
 * Holds the SDK's configuration and pending deeplink state as mutable static fields in one
 * companion object, shared by everything in the process. initialize copies each BALOptions value
 * into these fields, and the deprecated overload first converts an old Options into BALOptions.
 * prepareBALSDK then passes apiUrl and apiKey to BALEndPoints and throws if no base URL results,
 * so initialize must run before it. startBALSDK opens BALPlayerActivity. Deeplink values are
 * written by storeDeeplinkURL and prepareDeeplinkProperties and cleared one field at a time by the
 * reset functions.
 */
package com.talvafen.panther.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import com.talvafen.commons.BALTheme
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.feature.ads.legacy.obleno.BALOblenoModel
import com.talvafen.panther.sdk.feature.ads.legacy.pelrorio.BALPelrorioModel
import com.talvafen.panther.sdk.feature.auto.BALAndroidAutoTabs
import com.talvafen.panther.sdk.feature.login.entities.BALRegisterBenefitsModel
import com.talvafen.panther.sdk.feature.onboarding.entities.BALOnBoardingModel
import com.talvafen.panther.sdk.options.BALBarButtonItem
import com.talvafen.panther.sdk.options.BALOptions
import com.talvafen.panther.sdk.options.BasePageOptions
import com.talvafen.panther.sdk.options.NewsCategoryOption
import com.talvafen.panther.sdk.options.OnBoardingType
import com.talvafen.panther.sdk.options.Options
import com.talvafen.panther.sdk.options.SocialLink
import com.talvafen.panther.sdk.payment.entities.BALPaymentModel
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity

/**
 * The class has no instance members, so creating a BALPlayer gives no access to any state. All
 * configuration goes through the companion, which means there is one configuration per process.
 */
@Suppress("unused")
class BALPlayer {

    /**
     * Every field is a plain var with no locking. A later initialize call overwrites each value
     * that an earlier call set.
     */
    companion object {

        /**
         * Overwrites shareUrl every time, even with an empty string. Use resetShareUrl to clear it
         * on purpose.
         */
        internal fun storeDeeplinkURL(shareUrl: String) {
            this.shareUrl = shareUrl
        }

        /**
         * Only positive ids and non-empty strings overwrite the stored values, so the defaults
         * mean "leave unchanged". For example, with albumId already 3, calling
         * prepareDeeplinkProperties(trackId = 9) leaves albumId at 3 and sets trackId to 9. Zero
         * or negative ids cannot clear a field; the matching reset function must do that.
         */
        internal fun prepareDeeplinkProperties(
            albumId: Int = 0,
            trackId: Int = 0,
            articleId: Int = 0,
            pdfId: Int = 0,
            deeplinkAction: String = "",
            accessLevel: String = "",
            screenId: String = ""
        ) {
            if (albumId > 0) BALPlayer.albumId = albumId

            if (trackId > 0) BALPlayer.trackId = trackId

            if (articleId > 0) BALPlayer.articleId = articleId

            if (pdfId > 0) BALPlayer.pdfId = pdfId

            if (deeplinkAction.isNotEmpty()) BALPlayer.deeplinkAction = deeplinkAction

            if (accessLevel.isNotEmpty()) BALPlayer.accessLevel = accessLevel

            if (screenId.isNotEmpty()) BALPlayer.screenId = screenId

        }

        /**
         * Each reset function puts one deeplink field back to its declared default, 0 or "".
         * prepareDeeplinkProperties treats those same values as not set.
         */
        internal fun resetOpenLink() {
            linkToOpen = ""
        }

        internal fun resetShareUrl() {
            shareUrl = ""
        }

        internal fun resetArticle() {
            articleId = 0
        }

        internal fun resetTrack() {
            trackId = 0
        }

        internal fun resetPDF() {
            pdfId = 0
        }

        internal fun resetAlbum() {
            albumId = 0
        }

        /**
         * prepareDeeplinkProperties never writes voucherId; this function only clears it.
         */
        internal fun resetVoucher() {
            voucherId = ""
        }

        internal fun resetDeeplinkAction() {
            deeplinkAction = ""
        }

        internal fun resetAccessLevel() {
            accessLevel = ""
        }

        internal fun resetScreenId() {
            screenId = ""
        }

        @JvmStatic
        @Deprecated(
            message = "Options class has been deprecated",
            replaceWith = ReplaceWith("initialize(application: Application, options: BALOptions)")
        )
        /**
         * Only the three credentials, analytics id, social links, bar buttons, favourites and
         * sponsor move from Options into the new BALOptions. Every other BALOptions setting keeps
         * its own default before the call is handed to the current initialize.
         */
        fun initialize(application: Application, options: Options) {

            val newOptions = BALOptions(
                apiKey = options.apiKey,
                clientId = options.clientId,
                clientSecret = options.clientSecret,
            )
            newOptions.apply {
                this.setupAnalytics(options.analyticsId)

                this.setupSocialLinks(options.socialLinks)

                this.setupNavigationBarButtonItems(
                    left = options.leftActionItem,
                    right = options.rightActionItem
                )

                this.setupFavourites(options.showFavorites)

                // Passes 0, which is also the default of logoImage below.
                this.setupLogo(0)

                this.setupSponsor(
                    resId = options.sponsorImage,
                    url = options.sponsorUrl
                )
            }

            // The configuration is applied only through this call, so the deprecated path and the
            // current one store fields the same way.
            initialize(application = application, options = newOptions)
        }

        @JvmStatic
        fun initialize(application: Application, options: BALOptions) {
            // These two theme flags come from boolean resources of the host application. They are
            // set before any option is copied.
            BALTheme.useInclinedLines = application.resources.getBoolean(R.bool.bal_inclined_lines)
            BALTheme.useRectangularPaginationIndicator =
                application.resources.getBoolean(R.bool.bal_rectangular_page_indicator)
            // apiUrl and apiKey are only stored here. They reach BALEndPoints when prepareBALSDK
            // runs, so changing them after that call has no effect until it runs again.
            apiUrl = options.apiUrl
            apiKey = options.apiKey
            region = options.region

            loaderFilePath = options.loaderFilePath
            loaderColorHex = options.loaderColorHex

            socialLinks = options.socialLinks

            leftActionItem = options.leftActionItem
            rightActionItem = options.rightActionItem

            appTheme = options.appTheme

            showFavorites = options.showFavorites

            logoImage = options.logoImage

            sponsorImage = options.sponsorImage
            sponsorUrl = options.sponsorUrl

            downloadTimeSpan = options.downloadTimeSpan
            offlineDays = options.offlineDays

            sponsorUrl = options.sponsorUrl

            oblenoData = options.oblenoData

            pelrorioData = options.pelrorioData

            onboardingItems = options.onboardingItems
            benefitItems = options.benefitItems

            adsImage = options.adsImage

            languageCode = options.language

            termsLink = options.termsLink
            privacyLink = options.privacyLink

            applicationTabs = options.applicationTabs
            paymentAllowed = options.paymentAllowed
            androidAutoTabs = options.androidAutoTabs

            premiumSubscriptionBenefit = options.premiumSubscriptionBenefit

            balAnalyticsId = options.balAnalyticsId
            favoriteTabs = options.favoriteTabs
            // Assigned even though the field is marked deprecated.
            baseAppLinkDomain = options.baseAppLinkDomain

            emailLoginEnable = options.emailLoginEnabled
            googleLoginEnable = options.googleLoginEnabled
            loginAnimationFilePath = options.loginAnimationFile
            premiumBenefitTitle = options.premiumBenefitTitle
            premiumBenefitSubitle = options.premiumBenefitSubtitle
            searchHomeEnabled = options.searchHomeEnabled
            concertsOptions = options.concertsOptions
            vipCategoryOption = options.newsCategoryOption
            newsOptions = options.newsOptions
            videosOptions = options.videosOptions
            phoneVerificationEnabled = options.phoneVerificationEnabled
            autoGuestLoginEnabled = options.autoGuestLoginEnabled
            oneTimeAutoGuestLoginEnabled = options.oneTimeAutoGuestLoginEnabled
            houseNumberFieldEnabled = options.houseNumberFieldEnabled
            deeplinkDomain = options.deeplinkDomain
            onBoardingType = options.onBoardingType
            isClearVmEnable = options.isClearVmEnable
            newsCategoryId = options.newsCategoryId
            showSectionsPodcastOnTop = options.showSectionsPodcastOnTop
            downloadMoreNextTracksEnabled = options.downloadMoreNextTracksEnabled
            playlistOfflineDownloadEnabled = options.playlistOfflineDownloadEnabled
            highQualityAudioEnabled = options.highQualityAudioEnabled
            guestLoginEnabled = options.guestLoginEnabled
            enableAppFooterLogo = options.enableAppFooterLogo
            enableScrollOnEmbedding = options.enableScrollOnEmbeddings
            showDialogPremiumLimit = options.showDialogPremiumLimit
            appStartUnitID = options.appStartUnitID
            userCentricsSettingsId = options.userCentricsSettingsId
            quantyooLoginUrl = options.quantyooLoginUrl
            enableLivestreamHistoryTag = options.enableLivestreamHistoryTag
            homeOptions = options.homeOptions
            enablePlaylistSkip = options.enablePlaylistSkip
            enablePremiumSubscription = options.enablePremiumSubscription
            websocketSecret = options.websocketSecret
            inMobiConfigKey = options.inMobiConfigKey
            inMobiConfigEnabled = options.inMobiConfigEnabled
            googleAnalyticsEnabled = options.googleAnalyticsEnabled
            // Reads the appTheme field assigned earlier in this method, so this line must stay
            // after that assignment. Only BAL_LIGHT makes the theme light; any other value leaves
            // it false.
            BALTheme.light = appTheme == BALOptions.BALAppTheme.BAL_LIGHT
            shouldUseMP3ForCTARecording = options.shouldUseMP3ForCTARecording

        }

        /**
         * The check reads the base URL back from BALEndPoints instead of testing apiUrl. It
         * therefore reflects whatever setupEndpoint stored, and it fails with a plain Exception
         * when that is empty, for example when initialize never ran and apiUrl is still "".
         */
        @JvmStatic
        internal fun prepareBALSDK() {

            BALEndPoints.setupEndpoint(apiUrl = apiUrl, apiKey = apiKey)

            if (BALEndPoints.getBaseUrl().isEmpty()) {
                throw Exception("Url can not be empty: initialize BALPlayer by calling BALPlayer.initialize(application)")
            }
        }

        /**
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing BALPlayerActivity in the task to the
         * front instead of stacking a new instance.
         */
        internal fun startBALSDK(context: Context) {
            val intent = Intent(context, BALPlayerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }

        /**
         * Computed on each read from region. It is false until initialize stores UNITED_STATES,
         * because region defaults to GLOBAL.
         */
        internal val isRegionUS: Boolean
            get() = region == BALOptions.BALRegion.UNITED_STATES

        /**
         * Function forms of four properties below, for the callers that read them as calls.
         */
        fun getLogoImage() = logoImage
        fun getPaymentAllowed() = paymentAllowed
        fun getBenefitItems() = benefitItems
        fun getDeeplinkDomain() = deeplinkDomain

        /**
         * Both start empty, and prepareBALSDK sends them to BALEndPoints as they are.
         */
        internal var apiKey: String = ""
        internal var apiUrl: String = ""

        //File name saved in asset folder
        internal var loaderFilePath: String = ""

        //Loader color hex code
        internal var loaderColorHex: Int = 0

        //Share url
        internal var shareUrl: String = ""
        /**
         * The deeplink fields from here to body use 0 or "" to mean nothing is pending.
         */
        internal var linkToOpen: String = ""
        internal var albumId = 0
        internal var trackId = 0
        internal var articleId = 0
        internal var pdfId = 0
        internal var deeplinkAction: String = ""
        internal var accessLevel: String = ""
        internal var screenId: String = ""
        internal var voucherId: String = ""
        internal var action: String = ""
        internal var title: String = ""
        internal var body: String = ""

        /**
         * Null until initialize runs. initialize assigns the options' reference as is and does not
         * copy the list.
         */
        internal var socialLinks: List<SocialLink>? = null

        internal var leftActionItem: BALBarButtonItem? = null
        internal var rightActionItem: BALBarButtonItem? = null

        /**
         * Stays dark until initialize stores another theme, so BALTheme.light is not touched
         * before then.
         */
        internal var appTheme: BALOptions.BALAppTheme = BALOptions.BALAppTheme.BAL_DARK

        internal var showFavorites = false

        internal var logoImage: Int = 0

        internal var sponsorUrl: String? = null
        internal var sponsorImage: Int? = null

        /**
         * Not assigned by either initialize overload.
         */
        internal var appName: String? = null

        //days for download content
        internal var downloadTimeSpan: Int = 5

        //content available without internet up to ("offlineDays") days
        internal var offlineDays: Int = 7

        /**
         * GLOBAL by default, which keeps isRegionUS false.
         */
        internal var region: BALOptions.BALRegion = BALOptions.BALRegion.GLOBAL

        internal var oblenoData: BALOblenoModel? = null

        internal var pelrorioData: BALPelrorioModel? = null

        /**
         * Declared as read-only List but starts as a mutable list. initialize replaces the
         * reference with the list held by the options object.
         */
        internal var onboardingItems: List<BALOnBoardingModel> = mutableListOf()
        internal var benefitItems: List<BALRegisterBenefitsModel> = mutableListOf()

        internal var adsImage: Int? = null

        internal var languageCode: String? = null

        internal var termsLink = ""
        internal var privacyLink = ""

        internal var applicationTabs: List<TabBarOptions> = mutableListOf()
        internal var androidAutoTabs: List<BALAndroidAutoTabs> = mutableListOf()

        internal var paymentAllowed: BALPaymentModel? = null

        internal var premiumSubscriptionBenefit: List<String> = mutableListOf()
        internal var premiumBenefitTitle = ""
        internal var premiumBenefitSubitle = ""
        internal var balAnalyticsId: String = ""
        internal var favoriteTabs: List<String> = mutableListOf()
        @Deprecated(message = "Not available anymore")
        internal var baseAppLinkDomain: String? = null
        internal var emailLoginEnable: Boolean = false
        internal var googleLoginEnable: Boolean = false
        internal var loginAnimationFilePath = ""
        /**
         * Not copied from BALOptions in initialize, so it keeps null unless something else in the
         * module assigns it.
         */
        internal var coverFallbackImage: String? = null
        internal var searchHomeEnabled: Boolean = false
        internal var concertsOptions: NewsCategoryOption? = null
        internal var vipCategoryOption: NewsCategoryOption? = null
        internal var newsOptions: BasePageOptions? = null
        internal var videosOptions: BasePageOptions? = null
        internal var phoneVerificationEnabled = false
        internal var autoGuestLoginEnabled = false
        internal var oneTimeAutoGuestLoginEnabled = false
        internal var houseNumberFieldEnabled = false
        internal var deeplinkDomain: String? = null
        internal var onBoardingType: OnBoardingType = OnBoardingType.REGULAR_ITEM
        internal var userCentricsSettingsId: String? = null
        internal var isClearVmEnable: Boolean = true
        /**
         * Not set by initialize and starts false.
         */
        internal var isAndroidAutoAvailable: Boolean = false
        internal var newsCategoryId: String? = null
        internal var showSectionsPodcastOnTop: Boolean = true
        internal var downloadMoreNextTracksEnabled: Boolean = false
        internal var playlistOfflineDownloadEnabled: Boolean = true
        internal var showDialogPremiumLimit = 1
        internal var highQualityAudioEnabled = false
        internal var guestLoginEnabled = false
        internal var appStartUnitID: String = ""
        internal var quantyooLoginUrl: String? = null
        /**
         * Not set by initialize and starts null, unlike quantyooLoginUrl, which initialize copies.
         */
        internal var quantyooPlatformKey: String? = null
        internal var homeOptions: BasePageOptions? = null
        internal var enableAppFooterLogo = false
        internal var enablePlaylistSkip: Boolean = true
        internal var enableLivestreamHistoryTag: Boolean = true
        internal var enablePremiumSubscription: Boolean = true
        internal var enableScrollOnEmbedding: Boolean = false
        /**
         * Not set by initialize, so it stays true unless changed directly.
         */
        internal var socketIOMetadataEnabled = true
        internal var websocketSecret: String = ""
        /**
         * Not set by initialize and starts null.
         */
        internal var rudderStackWriteKey: String? = null
        internal var inMobiConfigKey: String? = null
        internal var inMobiConfigEnabled: Boolean = false
        internal var googleAnalyticsEnabled: Boolean = false
        /**
         * The fields from here to trafficUrl are not set by initialize and start null.
         */
        internal var weatherArticleId: Int? = null
        internal var trafficArticleId: Int? = null
        internal var trafficUrl: String? = null
        /**
         * initialize copies this last, after the theme flag is derived.
         */
        internal var shouldUseMP3ForCTARecording: Boolean = false

    }

}

/*
 * Routes the launch of the SDK. Deeplink ids and a push voucher go from the launching intent onto
 * BALPlayer, and the first onStart starts a chain of steps that each call the next from a
 * callback: SDK preparation, ads and app configuration, version check, consent form, app-start ad
 * and player. Every branch ends at the update dialog or starts another activity and finishes this
 * one. playerStarted keeps the chain to a single run per instance.
 */
package com.talvafen.panther.sdk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.feature.ads.legacy.OwnAdsManager
import com.talvafen.panther.sdk.feature.ads.provider.admob.AdMobManager
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import com.talvafen.panther.sdk.feature.config.ConfigRepository
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.news.HTMLAdsManager
import com.talvafen.panther.sdk.managers.AppStartManager
import com.talvafen.panther.sdk.managers.consent.ConsentAppManager
import com.talvafen.panther.sdk.managers.firebase.entities.BALPushNotificationEntityKt
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Start activity of the SDK: takes the deep link the app was opened with, prepares the SDK, then
 * starts the player screen (or the app-start ad before it) and finishes. Subclasses set the
 * splash content in onCreate; the player is started from onStart's next frame, so the splash
 * stays on screen until then.
 */
abstract class BALBranchActivity : AppCompatActivity() {

    /**
     * Set on the first onStart and never cleared, so a later onStart does not start the chain
     * again. It lives only in this instance, so a recreated activity starts with false.
     */
    private var playerStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate reads the launching intent; onNewIntent handles links delivered later to an
        // existing instance.
        takeDeeplink(intent?.data)
        // A tapped push starts the app with its data as extras.
        intent?.getStringExtra(BALPushNotificationEntityKt.KEY_VOUCHER_ID)?.let { BALPlayer.voucherId = it }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent() calls return the newest intent instead of the
        // launching one.
        setIntent(intent)
        takeDeeplink(intent.data)
    }

    override fun onStart() {
        super.onStart()
        if (playerStarted) return
        playerStarted = true
        // Posting runs startPlayer later from the main thread's queue, after onStart has returned,
        // instead of inside onStart.
        window.decorView.post { startPlayer() }
    }

    /**
     * Links on the SDK's own deeplink domain are short links that the player resolves later
     * through DeeplinkManager, so their URL is stored; the ids a link carries as query
     * parameters (the keys of DeeplinkData) are stored as they are.
     */
    private fun takeDeeplink(uri: Uri?) {
        // Opaque URIs are skipped because Uri.getQueryParameter throws
        // UnsupportedOperationException on a non-hierarchical URI.
        if (uri == null || uri.isOpaque) return
        val link = uri.toString()
        val domain = BALPlayer.getDeeplinkDomain()
        // A null or empty domain stores nothing, because every link starts with an empty prefix.
        // The match is a plain string prefix on the whole URL.
        if (!domain.isNullOrEmpty() && link.startsWith(domain)) {
            BALPlayer.storeDeeplinkURL(link)
        }
        // This runs for every hierarchical link, stored or not. Absent or non-numeric ids become 0
        // and absent strings become empty, so BALPlayer always gets all seven values.
        BALPlayer.prepareDeeplinkProperties(
            albumId = uri.intParameter(KEY_PLAYLIST),
            trackId = uri.intParameter(KEY_TRACK),
            articleId = uri.intParameter(KEY_ARTICLE),
            pdfId = uri.intParameter(KEY_PDF),
            deeplinkAction = uri.getQueryParameter(KEY_ACTION).orEmpty(),
            accessLevel = uri.getQueryParameter(KEY_ACCESS_LEVEL).orEmpty(),
            screenId = uri.getQueryParameter(KEY_SCREEN).orEmpty()
        )
    }

    /**
     * track_id=42 gives 42; track_id=abc or a missing key gives 0.
     */
    private fun Uri.intParameter(key: String): Int = getQueryParameter(key)?.toIntOrNull() ?: 0

    /**
     * The session of an earlier start is taken up again, and the own-ads and app configurations
     * are loaded, so that the player's screens place their ads and buttons from them. An app older
     * than the configured minimum version stops at the update dialog; otherwise the consent form
     * of the configured consent platform, then the app-start ad come before the player.
     */
    private fun startPlayer() {
        // Both calls are made before the coroutine is launched, in this order.
        BALPlayer.prepareBALSDK()
        LoginRepository.instance.setupUserData()
        // lifecycleScope cancels the chain if the activity is destroyed while it is suspended.
        lifecycleScope.launch {
            AdsConfigRepository.loadAdsConfig()
            val outdated = loadConfig()
            // An outdated app stops here. The dialog shows, the activity is not finished, and
            // neither consent nor ads run.
            if (outdated != null) return@launch showUpdateDialog(outdated)
            ConsentAppManager.initProvider(this@BALBranchActivity)
            // showAppStartAd is passed as the consent form's completion callback, so the ad choice
            // is made only after the form's step has run.
            ConsentAppManager.getInstance().setupConsentForm(this@BALBranchActivity) { showAppStartAd() }
        }
    }

    /**
     * Runs ConfigRepository.launchGetConfig; answers the Android configuration when this app is
     * older than its min_version, else null (also when the request failed).
     */
    private suspend fun loadConfig(): AndroidConfig? = suspendCoroutine { result ->
        ConfigRepository().launchGetConfig(this, object : ConfigRepository.ConfigListener {
            // Only the four version callbacks resume the coroutine; these two do nothing here.
            override fun flushTracks() {}
            override fun flushAll() {}
            // suspendCoroutine allows a single resume, so a second version callback for the same
            // request would throw IllegalStateException.
            override fun validVersion() = result.resume(null)
            override fun invalidVersion(androidConfig: AndroidConfig) = result.resume(androidConfig)
            // A missing stored configuration and a communication error both count as a valid
            // version, so a failed check never stops the start.
            override fun noDataStored() = result.resume(null)
            override fun commError() = result.resume(null)
        })
    }

    private fun showUpdateDialog(config: AndroidConfig) {
        // The positive listener only opens the store link; nothing here finishes this activity or
        // moves on to the player.
        BALDialogUtils.showDialog(
            context = this,
            title = config.updateDialog?.title.orEmpty(),
            message = config.updateDialog?.message.orEmpty(),
            positiveButtonListener = { BALLinkUtils.openExternalLink(this, config.app_store_link) }
        )
    }

    /**
     * With an app-start placement in the own-ads configuration, its provider's ad shows for the
     * user types the provider is enabled for (a Revive zone's ad on the pre-roll screen, as often as
     * AppStartManager lets it, or the AdMob app-open ad); without one, the configured HTML embedding
     * shows on the pre-roll screen. The pre-roll screen starts the player itself.
     */
    private fun showAppStartAd() {
        // Both values are read after loadAdsConfig has run. zone is the Revive zone id as a
        // string.
        val zone = OwnAdsManager.appStartZoneId
        val embedding = HTMLAdsManager.appStartEmbeddingAndroid
        // The first matching branch wins, in this order: HTML embedding, Revive zone, AdMob
        // app-open ad, and otherwise the player directly.
        when {
            // The embedding shows only when no zone is set at all. A zone of "abc" fails both this
            // branch and the Revive one, so it falls through to AdMob.
            zone == null && embedding != null -> {
                BALHTMLPreRollActivity.startPreRollActivity(this, embedding)
                finish()
            }
            // Here zone is non-null and toIntOrNull succeeded, so zone.toInt() inside showAd
            // cannot throw. "12" passes this check; "12a" does not.
            zone?.toIntOrNull() != null && OwnAdsManager.isReviveAppStartAdsEligible() -> AppStartManager.showAdsOrSkip(
                activity = this,
                key = OwnAdsManager.appStartPlacementId,
                onFinished = ::openPlayer,
                showAd = { showReviveAd(zone.toInt()) },
                adsType = AppStartManager.AdsType.APPSTART
            )
            // The app-open ad is shown from the load callback, and openPlayer is handed over as
            // the step to run when it finishes.
            AdMobManager.isEligible() -> AdMobManager.loadAppOpenAd(this) {
                AdMobManager.showAppOpenAd(this, onFinish = ::openPlayer)
            }
            else -> openPlayer()
        }
    }

    /** The zone's ad on the pre-roll screen; with no ad the player opens at once. */
    private fun showReviveAd(zone: Int) {
        // The ad arrives through a callback. A null ad opens the player at once instead of showing
        // an empty pre-roll screen.
        OwnAdsManager.getReviveAdsByProviderId(zone) { ad ->
            if (ad == null) return@getReviveAdsByProviderId openPlayer()
            // The ad's HTML and timings are left on OwnAdsManager for the pre-roll screen to read,
            // so they must be set before that screen starts.
            OwnAdsManager.appStartHtmlContent = ad.html
            OwnAdsManager.appStartAutoCloseTime = ad.autoCloseTime
            OwnAdsManager.appStartCloseButtonTime = ad.closeButtonTime
            BALHTMLPreRollActivity.startPreRollReviveActivity(this)
            finish()
        }
    }

    private fun openPlayer() {
        // The paths without a pre-roll screen end here. finish removes this activity, so Back from
        // the player does not return to the splash.
        BALPlayer.startBALSDK(this)
        finish()
    }

    /**
     * These are the query parameter names takeDeeplink reads from a deep link.
     */
    private companion object {
        const val KEY_PLAYLIST = "playlist_id"
        const val KEY_TRACK = "track_id"
        const val KEY_ARTICLE = "article_id"
        const val KEY_PDF = "pdf_id"
        const val KEY_ACTION = "action"
        const val KEY_ACCESS_LEVEL = "access_level"
        const val KEY_SCREEN = "screen_id"
    }
}

package com.talvafen.panther.sdk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import com.talvafen.panther.sdk.managers.firebase.entities.BALPushNotificationEntityKt
import kotlinx.coroutines.launch

/**
 * Start activity of the SDK: takes the deep link the app was opened with, prepares the SDK, then
 * starts the player screen and finishes. Subclasses set the splash content in onCreate; the
 * player is started from onStart's next frame, so the splash stays on screen until then.
 */
abstract class BALBranchActivity : AppCompatActivity() {

    private var playerStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeDeeplink(intent?.data)
        // A tapped push starts the app with its data as extras.
        intent?.getStringExtra(BALPushNotificationEntityKt.KEY_VOUCHER_ID)?.let { BALPlayer.voucherId = it }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        takeDeeplink(intent.data)
    }

    override fun onStart() {
        super.onStart()
        if (playerStarted) return
        playerStarted = true
        window.decorView.post { startPlayer() }
    }

    /**
     * Links on the SDK's own deeplink domain are short links that the player resolves later
     * through DeeplinkManager, so their URL is stored; the ids a link carries as query
     * parameters (the keys of DeeplinkData) are stored as they are.
     */
    private fun takeDeeplink(uri: Uri?) {
        if (uri == null || uri.isOpaque) return
        val link = uri.toString()
        val domain = BALPlayer.getDeeplinkDomain()
        if (!domain.isNullOrEmpty() && link.startsWith(domain)) {
            BALPlayer.storeDeeplinkURL(link)
        }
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

    private fun Uri.intParameter(key: String): Int = getQueryParameter(key)?.toIntOrNull() ?: 0

    /**
     * The own-ads configuration is loaded first, so that the player's screens place their ads
     * from it. App-start ads need an appStartUnitID and the AdMob path, which this build does not
     * have; with no unit id (the app's setting) there is no ad to wait for.
     */
    private fun startPlayer() {
        BALPlayer.prepareBALSDK()
        lifecycleScope.launch {
            AdsConfigRepository.loadAdsConfig()
            BALPlayer.startBALSDK(this@BALBranchActivity)
            finish()
        }
    }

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

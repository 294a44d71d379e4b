/*
 * Runs the app from its launcher through AppDriver, signed in as a guest before each test, against
 * the backend replacement. It checks ads, the wallet's promotion, push handling and a voice answer
 * by tapping views and waiting on conditions. Every wait goes through until, which names the
 * condition it polls so a timeout says which one failed. Dialog content is searched from the
 * latest showing dialog's decor view, because sheets and prompts are not in the activity's own
 * view tree. Most expected texts come from the driver's copy of the backend data.
 */
package com.zaltevex.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.firebase.messaging.FirebaseMessagingService
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.ads.provider.inmobi.InMobiAdsProvider
import com.talvafen.panther.sdk.feature.config.ConfigRepository
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.managers.firebase.BALFirebaseMessagingService
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * In-app ads, the wallet's promotion, push and the voice answer, from the launcher against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsWalletPushTest {
    private val driver = AppDriver(askNotifications = true)
    private lateinit var player: BALPlayerActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startAsGuest() {
        player = driver.startAsGuest()
    }

    @After
    fun stop() = driver.stop()

    private fun until(what: String, done: () -> Boolean) = driver.until(what, done)

    /**
     * Null when no dialog was shown or the latest one is closed, so waits that use it keep
     * polling.
     */
    private fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The app config, which gives the InMobi rewarded placement. */
    private fun loadConfig() {
        // Every outcome is ignored; the wait below watches for the rewarded placement id that the
        // loaded config sets.
        ConfigRepository().launchGetConfig(player, object : ConfigRepository.ConfigListener {
            override fun flushTracks() {}
            override fun flushAll() {}
            override fun validVersion() {}
            override fun invalidVersion(androidConfig: AndroidConfig) {}
            override fun noDataStored() {}
            override fun commError() {}
        })
        until("config") { InMobiAdsProvider.rewardedPlacementId != null }
    }

    @Test
    fun removeAdsWithNoRewardedAdEndsInTheNoAdPath() {
        loadConfig()
        driver.tap("Music")
        until("music") { driver.findText("Morning Hits") != null }
        driver.tap("Morning Hits")
        // A lambda, so each poll reads the current service rather than one captured before
        // playback began.
        val service = { BALPlayerManager.instance.pantherPlayerService }
        until("playing") { service()?.let { it.albumId == 101 && !it.isPaused } == true }
        // The InMobi stand-in has no fill, so the ad fails: the banner stays and the mini player pauses.
        driver.tap("Remove ads")
        until("no-ad path") { service()!!.isPaused }
        assertNotNull(driver.findText("Remove ads"))
    }

    @Test
    fun aReviveZoneOnHomeShowsItsAdFromTheBackend() {
        // The HTML of every Revive zone in the data; the test passes once any WebView has loaded a
        // page that contains one of them.
        val zones = driver.data.getAsJsonObject("revive_zones").entrySet().map { it.value.asJsonObject["html"].asString }
        until("revive ad") {
            driver.findAll(WebView::class.java).any { web ->
                shadowOf(web).lastLoadDataWithBaseURL?.data?.let { page -> zones.any { it in page } } == true
            }
        }
    }

    @Test
    fun aPromotionVoucherShowsAfterTheNotificationPrompt() {
        val promotion = driver.items("vouchers").first { it["promotion"].asBoolean }
        until("notification prompt") { driver.findText("Notifications") != null }
        driver.tap("Not now")
        // The promotion voucher's title must appear inside the showing dialog, searched from its
        // root only.
        until("promotion") { dialogRoot()?.let { driver.findText(promotion["title"].asString, it) } != null }
    }

    @Test
    fun aNewPushTokenIsSentAndAPushWithAVoucherIdOpensThatVoucherInTheWallet() {
        // Delivers a new token to the app's messaging service the way Firebase Messaging does,
        // through an intent carrying ACTION_NEW_TOKEN and EXTRA_TOKEN.
        app.startService(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClass(app, BALFirebaseMessagingService::class.java)
            .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "push-token-1"))
        val user = LoginViewModel(app)
        // Reads the raw SharedPreferences until the service has stored the token.
        until("token stored") { BALSharedPreferencesManager.getInstance().sp.getString("notification_token", null) != null }
        driver.settle(500)
        // The refreshed user data from the backend must carry the same token, which shows that it
        // was sent.
        user.refreshUserData()
        until("token sent") { user.userData?.fcmToken == "push-token-1" }

        val voucher = driver.items("vouchers").last()
        // The last voucher's id travels in the push data, so tapping the notification must open
        // that voucher's detail.
        driver.push("title" to voucher["brand_name"].asString, "body" to voucher["title"].asString, "voucher_id" to voucher["id"].asString)
        driver.tapNotification()
        until("voucher") {
            // Done only when the current activity is the player showing voucherDetailFragment with
            // the voucher's title on screen.
            val shown = driver.current as? BALPlayerActivity
            shown?.navController?.currentDestination?.id == R.id.voucherDetailFragment &&
                driver.findText(voucher["title"].asString) != null
        }
    }

    @Test
    fun aVoiceAnswerToTheShoutOutUploadsItsRecording() {
        // The question whose first text is used to find the shout-out on the Live tab.
        val question = driver.item("questions", 602)
        signInWithPhoneAndBirthdate()
        driver.openTab("Live")
        until("live") { driver.findText("All stations") != null }
        val text = question.getAsJsonArray("questions")[0].asJsonObject["question_text"].asString
        driver.scrollTo(text)
        // The set's buttons: text, then voice (spacers between them).
        val buttons = generateSequence(driver.findText(text)) { it.parent as? View }
            .firstNotNullOf { it.findViewById<ViewGroup?>(R.id.answerButtonContainer) }
        // clickable descends to the view that actually takes the click.
        clickable(buttons.getChildAt(2)).performClick()
        until("voice sheet") { dialogRoot()?.findViewById<View?>(R.id.btnRecordPlayBack)?.isShown == true }
        dialogRoot()!!.findViewById<View>(R.id.btnRecordPlayBack).performClick()
        // The system asks for the microphone; once allowed, the recording starts.
        driver.allow()
        driver.settle(500)
        dialogRoot()!!.findViewById<View>(R.id.btnRecordPlayBack).performClick()
        // The send button shows only once the recording preview is ready.
        until("preview") { dialogRoot()?.findViewById<View?>(R.id.btnSendVoiceAnswer)?.isShown == true }
        dialogRoot()!!.findViewById<View>(R.id.btnSendVoiceAnswer).performClick()
        // The backend takes the answer only once the recording was uploaded to its S3-style store.
        until("answer shared") { dialogRoot()?.findViewById<View?>(R.id.txtQuestionAnsweredTitle) != null }
    }

    /**
     * A clickable view or a leaf is returned as it is. Otherwise every child is searched and the
     * first clickable result is taken, which throws NoSuchElementException when there is none.
     */
    private fun clickable(view: View): View =
        if (view.isClickable || view !is ViewGroup) view else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.isClickable }

    /** A registered user whose verified phone number and birth date the shout-out requires. */
    private fun signInWithPhoneAndBirthdate() {
        val phone = "+4915112345678"
        driver.signIn()
        val user = LoginViewModel(app)
        // The profile carries the phone number and birth date that the shout-out needs.
        val profile = LoginUserDataResponse().apply { phoneNumber = phone; birthdate = "1990-05-01" }
        user.launchUpdateUserData(profile)
        until("profile") { user.userData?.birthdate != null }
        // Returns LiveData that turns true once the backend has sent the code.
        val sent = user.launchPhoneVerification()
        until("code sent") { sent.value == true }
        // The code the server generated for this phone is read back from BackendServer.
        val confirmed = user.launchPhoneVerificationCode(BackendServer.lastPhoneVerificationCode(phone))
        until("phone verified") { confirmed.value == true }
        // Clearing userData makes the last wait depend on the answer to the second update, which
        // must show the phone as verified.
        user.userData = null
        user.launchUpdateUserData(profile)
        until("requirements") { user.userData?.phoneVerified == true }
    }
}

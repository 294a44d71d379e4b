/*
 * Runs the SDK's callers that change a user's state (payment pass, poll answers, mixes, share
 * links, analytics events and e-mail sign-up) against the backend replacement set up by
 * BackendCallerCase. Most tests log in first, as a guest or through the google social method, and
 * then check both an accepted request and one the backend must refuse. Global SDK settings that a
 * test changes, BALPlayer.paymentAllowed and BALPlayer.deeplinkDomain, are restored in finally so
 * later tests see the earlier value. Values the backend generates, such as verification codes and
 * event counts, are read back through BackendServer's static helpers.
 */
package com.talvafen.panther.sdk.feature

import com.talvafen.analytics.sdk.entities.AnalyticsEnvironmentModel
import com.talvafen.analytics.sdk.entities.AnalyticsEventModel
import com.talvafen.analytics.sdk.entities.BALAnalyticsData
import com.talvafen.analytics.sdk.rest.AnalyticsRepository
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkData
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkManager
import com.talvafen.panther.sdk.feature.emaillogin.ui.viewmodels.EmailLoginViewModel
import com.talvafen.panther.sdk.feature.mixer.model.CreateMixBody
import com.talvafen.panther.sdk.feature.mixer.model.CreateMixItem
import com.talvafen.panther.sdk.feature.mixer.networking.MixerApi
import com.talvafen.panther.sdk.feature.mixer.ui.viewmodels.MixerViewModel
import com.talvafen.panther.sdk.feature.question.api.QuestionRepository
import com.talvafen.panther.sdk.feature.question.utils.QuestionViewModel
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.talvafen.panther.sdk.payment.entities.BALPaymentModel
import com.talvafen.panther.sdk.payment.rest.PaymentRepository
import com.talvafen.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's callers of the APIs that change what a user has, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class UserCallersTest : BackendCallerCase() {

    @Test
    fun thePaymentPassAnswersARegisteredUserNotPaidAndIsRefusedToAGuest() {
        // The previous global value is saved so that finally can restore it even when an assertion
        // fails.
        val before = BALPlayer.paymentAllowed
        BALPlayer.paymentAllowed = BALPaymentModel(true, null, null, null)
        try {
            val url = "${BALEndPoints.appGroup}/payment/subscription-pass/"
            login()
            // A guest is refused with HTTP 403, read from the raw Retrofit response fetched
            // synchronously.
            assertEquals(403, PaymentRepository().notifyBackendPaymentSubscriptionPass(url).execute().code())
            login("google")
            // After a social login, the pass answers with a user type that is not premium.
            val pass = PaymentRepository().notifyBackendPaymentSubscriptionPass(url).execute().body()
            assertEquals(false, UserTypeUtils.isUserTypePremium(pass?.userType))
        } finally {
            BALPlayer.paymentAllowed = before
        }
    }

    @Test
    fun aPollAnswerIsShownWhenTheQuestionLoadsAgainAndOneOutsideTheOptionsIsRejected() {
        login("google")
        // The first questions entry whose first question has options.
        val poll = items("questions").first { it.getAsJsonArray("questions")[0].asJsonObject.has("options") }
        val item = poll.getAsJsonArray("questions")[0].asJsonObject
        val option = item.getAsJsonArray("options").last().asString
        val repository = QuestionRepository()
        // Appending ! makes the answer differ from every option, so it must be rejected; it is
        // sent before the valid answer.
        assertTrue(call { repository.postAnswer(poll["id"].asInt, item["question_id"].asString, "$option!") } is Error)
        assertTrue(call { repository.postAnswer(poll["id"].asInt, item["question_id"].asString, option) } is Success)
        // Loading the question again with forceRefresh must show the accepted answer as the user's
        // own.
        val question = QuestionViewModel("s-questions", poll["id"].asInt, 0)
        call { question.fetchQuestionData(forceRefresh = true) }
        assertEquals(option, question.currentQuestion()?.userAnswer)
    }

    @Test
    fun aMixLoadsWithItsPlaylistAndAFrequencyForAPlaylistOutsideItIsRefused() {
        login("google")
        // Destructuring takes the first two playlists with mixing enabled; fewer than two throws.
        val (inMix, outside) = items("playlists").filter { it["mixing_enabled"]?.asBoolean == true }
        val created = call {
            // The mix is created directly through MixerApi on the shared Retrofit instance and
            // holds only inMix, with frequency 1; a null body fails at !!.
            BALNetworkModule.getRetrofitInstance().create(MixerApi::class.java).createNewMix(
                "${BALEndPoints.appGroup}/mixes/", CreateMixBody("Mine", listOf(CreateMixItem(inMix["id"].asInt, 1)))
            )?.body()
        }!!
        val mixer = MixerViewModel(app).apply { getSingleMix(created.id) }
        assertEquals(listOf(inMix["name"].asString), await { mixer.singleMixItem.value }.items.map { it.name })
        mixer.updatePlaylistFrequency(created.id, outside["id"].asInt, 2)
        // A frequency update for a playlist outside the mix must post its id, the frequency and
        // false.
        assertEquals(Triple(outside["id"].asInt, 2, false), await { mixer.frequencyUpdate.value })
    }

    @Test
    fun aShareLinkResolvesToItsPlaylistAndUnknownContentIsNotShared() {
        login()
        val before = BALPlayer.deeplinkDomain
        // Links are generated with the local server's address as their domain, so getDeeplinkData
        // resolves them against the same server.
        BALPlayer.deeplinkDomain = "http://localhost:${server.port()}"
        try {
            val playlist = items("playlists").first()
            val shared = DeeplinkData(playlistId = playlist["id"].asInt, trackId = playlist.getAsJsonArray("tracks")[0].asInt)
            var link: String? = null
            DeeplinkManager.generateShareLink(shared, { link = it }, {})
            var resolved: DeeplinkData? = null
            DeeplinkManager.getDeeplinkData(await { link }) { resolved = it }
            // The resolved data must equal what was shared plus the playlist's access level.
            assertEquals(shared.copy(accessLevel = playlist["access_level"].asString), await { resolved })
            var failed: Boolean? = null
            // One more than the largest playlist id, so no playlist exists for it and the failure
            // callback must run.
            val unknown = items("playlists").maxOf { it["id"].asInt } + 1
            DeeplinkManager.generateShareLink(DeeplinkData(playlistId = unknown), { failed = false }, { failed = true })
            assertEquals(true, await { failed })
        } finally {
            BALPlayer.deeplinkDomain = before
        }
    }

    @Test
    fun anAnalyticsEventReachesTheBackendAndANamelessOneFails() {
        val repository = AnalyticsRepository(app, "demo", "test-app")
        fun track(name: String): Boolean {
            var sent: Boolean? = null
            // Only the event name varies between calls; the other fields are fixed.
            val event = AnalyticsEventModel("root-1", "2025-01-01T00:00:00.000Z", name, "android", AnalyticsGenericModel(), AnalyticsEnvironmentModel())
            repository.track(BALAnalyticsData(event), object : AnalyticsRepository.AnalyticsListener {
                override fun onEventSuccess() { sent = true }
                override fun onEventError() { sent = false }
            })
            return await { sent }
        }
        assertTrue(track("app_open"))
        // The server counts received events per name and must hold exactly one app_open.
        assertEquals(1, BackendServer.analyticsEventCount("app_open"))
        assertEquals(false, track(""))
    }

    @Test
    fun anEmailSignUpIsVerifiedByTheMailedCodeOnlyAndThenLogsIn() {
        val email = "new.listener@example.com"
        val account = EmailLoginViewModel(app)
        account.signUp(email, "Secret-123")
        assertEquals(true, await { account.verifyEmailSent.value })
        val code = BackendServer.lastVerificationCode(email)
        // A wrong code with the same six-digit shape: adding one modulo a million turns 999999
        // into 000000 and 012345 into 012346.
        account.verify(email, ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        assertEquals("The code is invalid or has expired.", await { account.verifyErrors.value })
        account.verify(email, code)
        assertEquals(true, await { account.verificationDone.value })
        account.login(email, "Secret-123")
        await { account.loginResponse.value }
        // After login, the stored user_type must be a registered type.
        assertTrue(UserTypeUtils.isUserTypeRegistered(BALSharedPreferencesManager.getInstance().getString("user_type", "")))
    }
}

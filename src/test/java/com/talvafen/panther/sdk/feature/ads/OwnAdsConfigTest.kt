/*
 * Loads the ads configuration through AdsConfigRepository from the backend replacement and asks
 * OwnAdsManager for Revive ads, once with the server up and once with it stopped before loading.
 * AdsConfigRepository keeps the config in a shared field, which stopBackend clears so that the
 * second case cannot see the config left by the first.
 */
package com.talvafen.panther.sdk.feature.ads

import android.os.Looper
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.ads.ReviveAdsResponse
import com.talvafen.panther.sdk.feature.ads.legacy.OwnAdsManager
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import com.talvafen.panther.sdk.options.BALOptions
import com.talvafen.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The own-ads configuration and Revive zones, loaded by the app's own loader from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OwnAdsConfigTest {
    private val server = BackendServer()

    @Before
    fun startBackend() {
        val options = BALOptions("custom-localhost:${server.start(0)}-demo", "", "")
        BALEndPoints.setupEndpoint(options.apiUrl, options.apiKey)
    }

    @After
    fun stopBackend() {
        server.stop()
        AdsConfigRepository.adsConfig = null
    }

    /** The Revive answer for [zone], running the main looper until the callback came. */
    private fun reviveAd(zone: Int): ReviveAdsResponse? {
        var answer: Result<ReviveAdsResponse?>? = null
        // The answer is wrapped in Result.success so that a null ad still ends the wait; only an
        // unset answer keeps polling.
        OwnAdsManager.getReviveAdsByProviderId(zone) { answer = Result.success(it) }
        // At most 500 rounds of main-looper idling, each followed by a 10 ms sleep.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            answer?.let { return it.getOrThrow() }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the backend")
    }

    @Test
    fun theLoadedConfigPlacesTheLeaderboardAndItsZoneServesTheAd() {
        // loadAdsConfig suspends until the load ends, so runBlocking makes the reads below see its
        // result.
        runBlocking { AdsConfigRepository.loadAdsConfig() }
        assertTrue(AdsConfigRepository.isAdsEnabledGlobally())
        val leaderboard = AdsConfigRepository.getLeaderboardPlacement()!!
        // The leaderboard placement and the app-start zone id must come out as the backend data
        // sets them.
        assertEquals(AdsConfigRepository.AdZone("leaderboard", "12"), leaderboard)
        assertEquals("13", OwnAdsManager.appStartZoneId)
        // Home Revive sections are for guests and registered users only; no AdMob app-start ad.
        assertFalse(OwnAdsManager.getHomeScreenNativeAdsUserTypes("revive")!!.contains("premium_users"))
        assertFalse(OwnAdsManager.isAdmobAppStartAdsEligible())
        assertTrue(reviveAd(leaderboard.zoneId!!.toInt())!!.html.contains("Leaderboard"))
        // A zone the ad server doesn't have answers no ad.
        assertNull(reviveAd(99))
    }

    @Test
    fun withTheBackendDownThereIsNoConfigAndNoAd() {
        server.stop()
        runBlocking { AdsConfigRepository.loadAdsConfig() }
        // With no config loaded, ads are off globally and no placement exists.
        assertFalse(AdsConfigRepository.isAdsEnabledGlobally())
        assertNull(AdsConfigRepository.getLeaderboardPlacement())
        // Zone 12 is the leaderboard zone that served an ad while the server was up; with the
        // server down, the same request gives null.
        assertNull(reviveAd(12))
    }
}

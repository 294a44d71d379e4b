/*
 * Tests the app's start-up paths end to end through AppDriver. They cover the launcher flow to the
 * guest login and tabs, deep-link parameters taken into the player's fields, and an expired
 * session announced over the event bus. stop runs after each test, so the process-wide singletons
 * the driver resets don't carry a test's state into the next.
 */
package com.zaltevex.app

import android.content.Intent
import android.net.Uri
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.ads.repository.AdsConfigRepository
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import org.greenrobot.eventbus.EventBus
import androidx.navigation.NavDestination.Companion.hierarchy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from its launcher, as MainApplication and the manifest start it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit creates a new test instance for each test method, so each test has its own driver and
     * backend replacement.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Reads the tab bar the same way AppDriver.tabBar does: the bar's texts, or an empty list when
     * there is no bar.
     */
    private fun tabs(activity: android.app.Activity) =
        activity.findViewById<android.view.View?>(R.id.dynamicTabBarView)?.let { driver.texts(it) }.orEmpty()

    /** First start (this app gives no onboarding items): the login screen; a guest login leads to the tabs. */
    @Test
    fun launcherReachesThePlayerWithTheBackendTabs() {
        driver.start()
        // Waits for the login screen shown inside the player activity, before any login.
        driver.runUntil { it is BALPlayerActivity && driver.findText("Continue as guest") != null }
        // The splash loaded the own-ads configuration before the player started.
        assertTrue(AdsConfigRepository.isAdsEnabledGlobally())
        driver.tap("Continue as guest")
        val player = driver.runUntil { it is BALPlayerActivity && tabs(it).isNotEmpty() }
        // The assertion message shows the tabs found; other tabs may be present besides these
        // three.
        assertTrue(tabs(player).toString(), tabs(player).containsAll(listOf("Home", "Live", "News")))
        // Each tab opens its ScreenType's graph: the first (standard) one at once, News on a tap.
        assertEquals(R.id.navigation_standard_content, (player as BALPlayerActivity).navController.graph.id)
        driver.tap("News")
        // Tabs switch the navigation graph, so the wait is on the graph's id, not on a
        // destination.
        driver.runUntil { player.navController.graph.id == R.id.navigation_news }
    }

    @Test
    fun deepLinkIdsLandInThePlayerFields() {
        // The deep link is the splash activity's launch intent; its ids reach BALPlayer by the
        // time the player activity shows.
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/open?playlist_id=101&article_id=7")))
        driver.runUntil { it is BALPlayerActivity }
        assertEquals(101, BALPlayer.albumId)
        assertEquals(7, BALPlayer.articleId)
    }

    @Test
    fun sessionExpiryOpensTheLoginGraph() {
        driver.start()
        val player = driver.runUntil { it is BALPlayerActivity } as BALPlayerActivity
        // Posted on the default EventBus while the player is showing.
        EventBus.getDefault().post(Navigate2LoginEvent(com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType.SESSION_EXPIRED))
        // hierarchy includes the destination's parent graphs, so any destination inside the login
        // graph counts.
        driver.runUntil { player.navController.currentDestination?.hierarchy?.any { it.id == R.id.login_navigation } == true }
    }
}

package com.zaltevex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talvafen.panther.sdk.NavigationStandardContentDirections
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Screens reached from the launcher, as a guest, through the app's own navigation, against the
 * backend replacement; what they show is read from the data file it serves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {
    private val driver = AppDriver()
    private val data: JsonObject = javaClass.classLoader!!.getResourceAsStream("backend-data.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private lateinit var player: BALPlayerActivity

    private fun items(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }
    private fun item(key: String, id: Int) = items(key).first { it["id"].asInt == id }
    private fun trackTitles(ids: Iterable<Int>) = ids.map { id -> item("tracks", id)["title"].asString }

    @Before
    fun startAsGuest() {
        driver.start()
        // A first start shows the login screen, where the guest mode leads to the tabs.
        driver.runUntil { it is BALPlayerActivity && (driver.findText("Continue as guest") != null || tabBar(it).isNotEmpty()) }
        if (driver.findText("Continue as guest") != null) driver.tap("Continue as guest")
        player = driver.runUntil { it is BALPlayerActivity && tabBar(it).isNotEmpty() } as BALPlayerActivity
    }

    private fun tabBar(activity: android.app.Activity) =
        activity.findViewById<View?>(R.id.dynamicTabBarView)?.let { driver.texts(it) }.orEmpty()

    private fun clickables(root: View): List<View> =
        (if (root.isClickable && root.isShown) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the tab named [name]: from the bar, or from the "more" tab's menu. */
    private fun openTab(name: String) {
        val bar = player.findViewById<View>(R.id.dynamicTabBarView)
        var item: View? = driver.findText(name, bar)
        if (item == null) {
            clickables(bar).last().performClick()
            until("more menu") {
                item = player.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                    .mapNotNull { it.view }.firstNotNullOfOrNull { driver.findText(name, it) }
                item != null
            }
        }
        while (item != null && !item!!.isClickable) item = item!!.parent as? View
        item!!.performClick()
    }

    @After
    fun stop() = driver.stop()

    /** Runs the app until [done]; on failure the screen is saved and its texts are in the message. */
    private fun until(what: String, done: () -> Boolean) {
        try {
            driver.runUntil { done() }
        } catch (e: AssertionError) {
            driver.screenshot(File("target/screens-fail/$what.png"))
            throw AssertionError("$what: ${driver.texts()}", e)
        }
    }

    private fun on(destination: Int) = player.navController.currentDestination?.id == destination

    private fun <T : View> find(type: Class<T>, root: View = player.window.decorView): T? = when {
        type.isInstance(root) && root.isShown -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(type, root.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun aPlaylistOnTheHomeTabOpensWithItsTracks() {
        val playlist = item("playlists", 101)
        val titles = trackTitles(playlist.getAsJsonArray("tracks").map { it.asInt })
        driver.tap("Music")
        until("music") { driver.findText(playlist["name"].asString) != null }
        driver.tap(playlist["name"].asString)
        until("playlist") { on(R.id.fragmentPlaylist) && driver.texts().any { it in titles } }
        assertTrue(driver.texts().contains(playlist["name"].asString))
    }

    @Test
    fun aNewsArticleOpensWithItsTitleAndBody() {
        openTab("News")
        var article: JsonObject? = null
        until("news") { article = items("articles").firstOrNull { it["kind"].asString == "news" && driver.findText(it["title"].asString) != null }; article != null }
        driver.tap(article!!["title"].asString)
        until("article") { on(R.id.newsDetailFragment) && find(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = URL(shadowOf(find(WebView::class.java)!!).lastLoadedUrl).readText()
        assertTrue(page, page.contains(article!!["title"].asString))
        assertTrue(page, page.contains(article!!["content"].asString.substringAfter("<p>").substringBefore("</p>")))
    }

    @Test
    fun searchListsThePlaylistThatMatchesTheQuery() {
        val playlist = item("playlists", 102)
        openTab("Search")
        until("search") { find(SearchView::class.java) != null }
        find(SearchView::class.java)!!.setQuery(playlist["name"].asString.substringBefore(' '), false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until("results") { driver.findText(playlist["name"].asString) != null }
    }

    /** LivestreamHistoryRepository's pages, through the history screen the app's own action opens. */
    @Test
    fun aStationHistoryListsTheTracksOfItsRotation() {
        val station = item("playlists", 302)
        val titles = trackTitles(station.getAsJsonArray("rotation").map { it.asInt })
        player.navController.navigate(NavigationStandardContentDirections.actionToLivestreamHistoryFragment(station["id"].asInt, station["name"].asString))
        until("history") { on(R.id.livestreamHistoryFragment) && driver.texts().count { it in titles } >= 2 }
        assertTrue(driver.texts().contains(station["name"].asString))
    }
}

/*
 * Reaches screens as a guest or a signed-in user through tabs, taps and one direct navigation, and
 * checks that each shows what the backend replacement's data file holds. Expected names and titles
 * come from the driver's items, item and trackTitles lookups, so the assertions follow the data
 * rather than fixed strings. Each step waits on a destination id, visible text, or both before the
 * next tap.
 */
package com.zaltevex.app

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import com.google.gson.JsonObject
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
    private lateinit var player: BALPlayerActivity

    /**
     * Short forwards to the driver's data-file lookups, so tests read expected values straight
     * from the data.
     */
    private fun items(key: String) = driver.items(key)
    private fun item(key: String, id: Int) = driver.item(key, id)
    private fun trackTitles(ids: Iterable<Int>) = driver.trackTitles(ids)

    @Before
    fun startAsGuest() {
        player = driver.startAsGuest()
    }

    @After
    fun stop() = driver.stop()

    private fun until(what: String, done: () -> Boolean) = driver.until(what, done)

    private fun openTab(name: String) = driver.openTab(name)

    /**
     * Uses the activity from setup directly, so this assumes that activity is still the one
     * navigating.
     */
    private fun on(destination: Int) = player.navController.currentDestination?.id == destination

    private fun <T : View> find(type: Class<T>): T? = driver.find(type)

    private fun signIn() = driver.signIn()

    @Test
    fun aPlaylistOnTheHomeTabOpensWithItsTracks() {
        val playlist = item("playlists", 101)
        val titles = trackTitles(playlist.getAsJsonArray("tracks").map { it.asInt })
        driver.tap("Music")
        until("music") { driver.findText(playlist["name"].asString) != null }
        driver.tap(playlist["name"].asString)
        // Any one of the playlist's titles being visible is enough to show the track list has
        // loaded.
        until("playlist") { on(R.id.fragmentPlaylist) && driver.texts().any { it in titles } }
        assertTrue(driver.texts().contains(playlist["name"].asString))
    }

    @Test
    fun aNewsArticleOpensWithItsTitleAndBody() {
        openTab("News")
        var article: JsonObject? = null
        // Picks the first article of kind "news" that the list actually shows, so the test follows
        // whatever the screen renders.
        until("news") { article = items("articles").firstOrNull { it["kind"].asString == "news" && driver.findText(it["title"].asString) != null }; article != null }
        driver.tap(article!!["title"].asString)
        // Waits until the WebView has loaded a URL, since the page is then read from that URL.
        until("article") { on(R.id.newsDetailFragment) && find(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        // The shadow keeps only the URL, so the page is fetched again to read its HTML.
        val page = URL(shadowOf(find(WebView::class.java)!!).lastLoadedUrl).readText()
        assertTrue(page, page.contains(article!!["title"].asString))
        // Only the text of the first paragraph is checked, e.g. "<p>Hello</p><p>More</p>" gives
        // "Hello".
        assertTrue(page, page.contains(article!!["content"].asString.substringAfter("<p>").substringBefore("</p>")))
    }

    @Test
    fun searchListsThePlaylistThatMatchesTheQuery() {
        val playlist = item("playlists", 102)
        openTab("Search")
        until("search") { find(SearchView::class.java) != null }
        // Queries only the name's first word, e.g. "Chill Lounge" gives "Chill", and doesn't
        // submit the query.
        find(SearchView::class.java)!!.setQuery(playlist["name"].asString.substringBefore(' '), false)
        // Moves the main looper two seconds forward before waiting, so delayed search work gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until("results") { driver.findText(playlist["name"].asString) != null }
    }

    /** LivestreamHistoryRepository's pages, through the history screen the app's own action opens. */
    @Test
    fun aStationHistoryListsTheTracksOfItsRotation() {
        val station = item("playlists", 302)
        val titles = trackTitles(station.getAsJsonArray("rotation").map { it.asInt })
        // Navigates straight to the history, passing the station's id and name from the data file.
        player.navController.navigate(NavigationStandardContentDirections.actionToLivestreamHistoryFragment(station["id"].asInt, station["name"].asString))
        // At least two rotation titles must be listed.
        until("history") { on(R.id.livestreamHistoryFragment) && driver.texts().count { it in titles } >= 2 }
        assertTrue(driver.texts().contains(station["name"].asString))
    }

    @Test
    fun anEpisodeAddedToFavouritesIsListedOnTheFavouritesScreen() {
        val podcast = item("playlists", 201)
        val titles = trackTitles(podcast.getAsJsonArray("tracks").map { it.asInt })
        driver.tap("Podcasts")
        until("podcasts") { driver.findText(podcast["name"].asString) != null }
        driver.tap(podcast["name"].asString)
        var episode: String? = null
        // Takes the first episode title from the data file that is visible, whatever the list
        // order.
        until("episodes") { episode = titles.firstOrNull { driver.findText(it) != null }; episode != null }
        driver.tap(episode!!)
        until("episode") { on(R.id.fragmentPodcastDetails) && driver.findText("Add to favourites") != null }
        driver.tap("Add to favourites")
        // The button changing to "Remove from favourites" confirms that the episode was added.
        until("added") { driver.findText("Remove from favourites") != null }
        openTab("Favourites")
        // The Podcasts entry shown on the favourites screen is tapped next to reach the saved
        // episodes.
        until("favourites") { on(R.id.fragmentFavorites) && driver.findText("Podcasts") != null }
        driver.tap("Podcasts")
        until("favourite podcasts") { driver.findText(episode!!) != null }
    }

    @Test
    fun aVoucherActivatedFromTheWalletShowsAsActivated() {
        val voucher = items("vouchers").first()
        signIn()  // the For me tab offers the wallet to registered users only
        openTab("For me")
        until("for me") { on(R.id.forMeFragment) && driver.findText("My wallet") != null }
        driver.tap("My wallet")
        until("wallet") { on(R.id.walletFragment) && driver.findText(voucher["title"].asString) != null }
        driver.tap(voucher["title"].asString)
        until("voucher") { on(R.id.voucherDetailFragment) && driver.findText("Not activated") != null }
        driver.tap("Activate")
        // "Activated" must show while no "Activate" is left, which tells the activated state apart
        // from a screen that still offers the button.
        until("activated") { driver.findText("Activated") != null && driver.findText("Activate") == null }
    }

    @Test
    fun loggingOutFromTheSettingsReturnsToTheLoginScreen() {
        signIn()
        openTab("For me")
        until("for me") { on(R.id.forMeFragment) }
        // Gives the main looper one second before the toolbar is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Settings opens from the right-hand view of the For me toolbar.
        player.findViewById<View>(R.id.toolbarForMe).findViewById<View>(R.id.toolbarRightView).performClick()
        until("settings") { on(R.id.settingsFragment) && player.findViewById<View>(R.id.logoutBtn).isShown }
        player.findViewById<View>(R.id.logoutBtn).performClick()
        // The login screen is recognised by its guest button.
        until("login") { driver.findText("Continue as guest") != null }
    }
}

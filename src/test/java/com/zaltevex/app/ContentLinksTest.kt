/*
 * Each test starts the app as a guest through one AppDriver, then drives the tabs, the toolbar or
 * an outside link, and checks where the app lands or what it shares. Landing is read from the
 * navigation controller's current destination, and page content from the shown WebView's last
 * load. Shared content is read from the chooser intents that the driver records and from the JSON
 * the backend returns for a share link. JUnit runs startAsGuest before each test and stop after
 * it, and the driver and player fields hold the state that these steps share.
 */
package com.zaltevex.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talvafen.commons.ui.widget.BALToolbarView
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.NavigationStandardContentDirections
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkData
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkManager
import com.talvafen.panther.sdk.feature.question.dialog.QuestionSheetDialogFragment
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/**
 * E-paper, share links, links opened from outside the app and contests, from the launcher against
 * the backend replacement (share links over its https deep-link domain).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentLinksTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own driver and
     * its own backend.
     */
    private val driver = AppDriver()
    /**
     * This is reassigned after driver.recreate(), because the earlier activity is destroyed and
     * its views no longer show.
     */
    private lateinit var player: BALPlayerActivity

    @Before
    fun startAsGuest() {
        player = driver.startAsGuest()
    }

    @After
    fun stop() = driver.stop()

    private fun until(what: String, done: () -> Boolean) = driver.until(what, done)

    /**
     * The safe calls make this false, not a crash, when the current activity is another one or no
     * destination is set yet.
     */
    private fun on(destination: Int) = (driver.current as? BALPlayerActivity)?.navController?.currentDestination?.id == destination

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * A page given as data is checked first, then one given with a base URL, then a loaded URL;
     * the result is null until a shown WebView has loaded one of them.
     */
    private fun pageShown() = driver.find(WebView::class.java)?.let {
        shadowOf(it).lastLoadData?.data ?: shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadedUrl
    }

    /** Opens [article] from the News tab's list. */
    private fun openArticle(article: JsonObject) {
        driver.openTab("News")
        until("news") { driver.findText(article["title"].asString) != null }
        driver.tap(article["title"].asString)
        // The destination can change before the WebView loads, so both conditions are awaited.
        until("article") { on(R.id.newsDetailFragment) && pageShown() != null }
    }

    private fun tapToolbarShare() = driver.find(BALToolbarView::class.java)!!.binding.toolbarRightView.performClick()

    /** The text and the link of the share sheet that the app sends. */
    private fun shared(): Pair<String, String> {
        // A chooser carries the actual send intent in EXTRA_INTENT, and the text is read from the
        // newest intent sent.
        until("share sheet") { driver.sent.any { it.action == Intent.ACTION_CHOOSER } }
        val text = driver.sent.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        return text to Regex("https://\\S+").find(text)!!.value
    }

    /** What the replacement stored under a share link. */
    private fun linked(link: String): JsonObject = JsonParser.parseString(URL(link).readText()).asJsonObject["data"].asJsonObject

    /** A share link made by the app's DeeplinkManager. */
    private fun linkTo(data: DeeplinkData): String {
        var link: String? = null
        // The failure callback does nothing, so a failed link only shows when the wait for the
        // link times out.
        DeeplinkManager.generateShareLink(data, { link = it }, {})
        until("link") { link != null }
        return link!!
    }

    /** Opens [link] from outside the app, as the system delivers a tapped link. */
    private fun open(link: String) =
        driver.deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))

    @Test
    fun aPdfOpensFromTheEPaperTabAndSharesItsLink() {
        val pdf = driver.item("pdfs", 701)
        driver.openTab("E-Paper")
        until("e-paper") { driver.findText(pdf["title"].asString) != null }
        driver.tap(pdf["title"].asString)
        until("pdf") { on(R.id.pdfDetailFragment) && pageShown()?.contains(pdf["title"].asString) == true }
        tapToolbarShare()
        // The backend's answer for the shared link holds the id of the PDF it was made for, under
        // "data".
        assertEquals(701, linked(shared().second)["pdf_id"].asInt)
    }

    @Test
    fun anArticleSharesALinkFromTheReplacement() {
        val article = driver.item("articles", 501)
        openArticle(article)
        tapToolbarShare()
        val (text, link) = shared()
        // The message is passed to assertTrue, so a failure prints the shared text.
        assertTrue(text, text.contains(article["title"].asString) && link.startsWith(BALPlayer.getDeeplinkDomain() + "/s/"))
        assertEquals(501, linked(link)["article_id"].asInt)
    }

    @Test
    fun aSharedLinkOpenedFromOutsideLandsOnItsItem() {
        val pdf = driver.item("pdfs", 701)
        // The link is made directly by DeeplinkManager, so only the handling of an incoming link
        // is under test.
        open(linkTo(DeeplinkData(pdfId = 701)))
        until("pdf") { on(R.id.pdfDetailFragment) && pageShown()?.contains(pdf["title"].asString) == true }
    }

    @Test
    fun aStationHistorySharesALinkThatOpensTheStationWithItsHistory() {
        val station = driver.item("playlists", 302)
        player.navController.navigate(NavigationStandardContentDirections.actionToLivestreamHistoryFragment(302, station["name"].asString))
        until("history") { on(R.id.livestreamHistoryFragment) }
        player.findViewById<View>(R.id.rightAction).performClick()
        val link = shared().second
        // Leaving the history screen first means that landing on it again can only come from the
        // link.
        player.navController.popBackStack()
        open(link)
        // The entry below the history screen must be the station's own screen, so the link opens
        // the station first and then its history.
        until("station and history") {
            on(R.id.livestreamHistoryFragment) && player.navController.previousBackStackEntry?.destination?.id == R.id.livestreamFragment
        }
    }

    @Test
    fun aLinkToARegisteredUsersArticleTakesAGuestToLogin() {
        // The guest ends on the login screen, which shows through its guest button.
        open(linkTo(DeeplinkData(articleId = 503)))
        until("login") { driver.findText("Continue as guest") != null }
    }

    @Test
    fun aShareTheReplacementCannotAnswerShowsAnError() {
        val article = driver.item("articles", 501)
        openArticle(article)
        // The article is already loaded when the backend stops, so only the share request fails.
        driver.backend.stop()
        tapToolbarShare()
        until("error") { ShadowToast.getTextOfLatestToast() == string(com.talvafen.commons.R.string.somethingWentWrong) }
    }

    @Test
    fun aContestArticleTakesPartAndBoostsTheUsersLuck() {
        val article = driver.item("articles", 503)
        driver.signIn()
        driver.openTab("News")
        // Article 501 showing marks the list as loaded before the "Culture" filter is tapped.
        until("news") { driver.findText(driver.item("articles", 501)["title"].asString) != null }
        driver.tap("Culture")
        until("contest article") { driver.findText(article["title"].asString) != null }
        driver.tap(article["title"].asString)
        until("contest") { on(R.id.newsDetailFragment) && player.findViewById<View>(R.id.contestBtn).isShown }
        var sheet: DialogFragment? = null
        // Each call stores the newest question sheet in sheet, so after the second call it refers
        // to the sheet of the recreated activity.
        fun openQuestion() {
            until("contest button") { player.findViewById<View?>(R.id.contestBtn)?.isShown == true }
            player.findViewById<View>(R.id.contestBtn).performClick()
            until("question") { sheet = player.supportFragmentManager.fragments.filterIsInstance<QuestionSheetDialogFragment>().firstOrNull(); sheet?.view != null }
        }
        openQuestion()
        // Turned while the sheet shows: the sheet comes back without its question and closes.
        driver.recreate()
        player = driver.current as BALPlayerActivity
        until("sheet closed") { player.supportFragmentManager.fragments.none { it is QuestionSheetDialogFragment } }
        openQuestion()
        // The search is limited to the sheet's view, so a "Nightcar" elsewhere on screen isn't
        // tapped.
        driver.tap("Nightcar", sheet!!.requireView())
        until("boost my luck") { driver.findText(string(com.talvafen.commons.R.string.boost_my_luck_confirmation_button)) != null }
        driver.tap(string(com.talvafen.commons.R.string.boost_my_luck_confirmation_button), player.window.decorView)
        until("boosted") { driver.findText(string(com.talvafen.commons.R.string.boost_my_luck_single_chance_dropdown)) != null }
        // The message goes away by itself (only one shows at a time in the process).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }
}

/*
 * Runs the app once from launch as a scripted session written as a single test. It waits through
 * splash and login, continues as a guest and saves a numbered PNG after each stage. Optional
 * system properties then add steps in a fixed order: restart, tab, typed text, the comma-separated
 * taps, a push and a link from outside. Each step is followed by settle and a screenshot. The
 * counter n starts at 4 after the three fixed shots and gives names such as 04-tab-News.png. The
 * driver is stopped in finally, so a failing step still shuts the app down.
 */
package com.zaltevex.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.talvafen.panther.sdk.BALHTMLPreRollActivity
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.stubs.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The start command (see README): runs the app from its launcher against the backend replacement
 * and saves a PNG of each screen it reaches in start.screens (default target/screens). Options:
 * start.tab (a tab's name to open), start.tap (comma-separated: texts or drawable names to tap,
 * "@name" for the first shown view with that id (or the list row holding it), <back> for the back
 * key, and a text that no screen shows opens the tab of that name, "@name=text" types text into the
 * field with that id, where "{code:<address>}" stands for the code the backend last mailed or
 * texted there, "<date:YYYY-MM-DD>" sets the shown date picker, <allow> allows the permission the
 * app last asked for, "<scroll:TEXT>" scrolls the shown lists until TEXT shows, <offline> cuts the
 * network and the backend, "<car:A/B>" browses the player service as a car does down A to B and
 * plays B), start.type (text to type into the focused field before tapping), start.restart (start
 * the app again after the guest login, as a new process would), start.push (a voucher id: a push
 * with it arrives and its notification is tapped).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun run() {
        // start.screens overrides the output directory.
        val dir = File(System.getProperty("start.screens", "target/screens"))
        val driver = AppDriver(askNotifications = true)
        try {
            driver.start()
            driver.screenshot(File(dir, "01-splash.png"))
            // A first start shows the login screen, where the guest mode leads to the tabs.
            driver.runUntil { it is BALPlayerActivity && driver.findText("Continue as guest") != null }
            driver.screenshot(File(dir, "02-login.png"))
            driver.tap("Continue as guest")
            // The tabs count as ready when the player activity shows a tab bar holding at least
            // one text; kept as a lambda so the same check can run again after a restart.
            val tabs = { act: android.app.Activity -> act is BALPlayerActivity && act.findViewById<android.view.View?>(R.id.dynamicTabBarView)?.let { driver.texts(it).isNotEmpty() } == true }
            driver.runUntil(tabs)
            driver.settle()
            driver.screenshot(File(dir, "03-player.png"))
            var n = 4
            if (System.getProperty("start.restart") != null) {
                driver.restart()
                // After a restart a pre-roll may come first; it is captured only when it appears,
                // and the number isn't used otherwise.
                if (driver.runUntil { it is BALHTMLPreRollActivity || tabs(it) } is BALHTMLPreRollActivity) {
                    driver.screenshot(File(dir, "%02d-pre-roll.png".format(n++)))
                }
                // Waits on for the tabs in either case.
                driver.runUntil(tabs)
                driver.settle()
                driver.screenshot(File(dir, "%02d-restart.png".format(n++)))
            }
            System.getProperty("start.tab")?.let { tab ->
                driver.openTab(tab)
                driver.settle()
                driver.screenshot(File(dir, "%02d-tab-%s.png".format(n++, tab)))
            }
            // Types only when the focused view is an EditText; otherwise the value is ignored.
            System.getProperty("start.type")?.let { text ->
                (driver.current!!.currentFocus as? EditText)?.setText(text)
            }
            // Each comma-separated entry is handled on its own and gets its own settle and
            // screenshot.
            System.getProperty("start.tap")?.split(",")?.forEach { text ->
                val id = if (text.startsWith("@")) driver.current!!.resources.getIdentifier(text.substring(1), "id", driver.current!!.packageName) else 0
                // The first matching branch wins: "@name=text" is taken as typing before the bare
                // id branch, and a text that no screen shows falls through to opening a tab with
                // that name.
                when {
                    text == "<back>" -> driver.back()
                    text == "<offline>" -> { driver.backend.stop(); driver.setNetwork(ShadowNetworkCapabilities.newInstance()) }
                    text.startsWith("<car:") -> {
                        // "<car:Playlists/Morning Hits>" becomes the path Playlists, then Morning
                        // Hits.
                        driver.car(*text.removeSurrounding("<car:", ">").split('/').toTypedArray())
                        // The service is looked up on every call instead of once.
                        val service = { BALPlayerManager.instance.pantherPlayerService!! }
                        // Waits until playback runs, then prints which album and track type the
                        // car started.
                        driver.runUntil { !service().isPaused }
                        println("car: playing album ${service().albumId}, ${service().currentTrackType()}")
                    }
                    // Splits at the first "=", so the typed text may itself contain "=".
                    text.startsWith("@") && '=' in text -> type(driver, text.substring(1).substringBefore('='), text.substringAfter('='))
                    text.startsWith("<date:") -> driver.pickDate(text.removeSurrounding("<date:", ">"))
                    text == "<allow>" -> driver.allow()
                    text.startsWith("<scroll:") -> driver.scrollTo(text.removeSurrounding("<scroll:", ">"))
                    // id is 0 for entries that don't start with "@" and for names with no matching
                    // id, so this branch handles only a known id.
                    id != 0 -> driver.click(driver.shownView(id))
                    // Waits for the text to show; if the wait fails, runCatching turns that into
                    // false and the entry opens a tab instead.
                    runCatching { driver.runUntil { driver.findText(text) != null } }.isSuccess -> driver.tap(text)
                    else -> driver.openTab(text)
                }
                driver.settle()
                // Slashes become underscores, so "<car:A/B>" doesn't add a directory level to the
                // file name.
                driver.screenshot(File(dir, "%02d-tap-%s.png".format(n++, text.replace('/', '_'))))
            }
            System.getProperty("start.push")?.let { voucherId ->
                driver.push("title" to "Push", "body" to voucherId, "voucher_id" to voucherId)
                driver.tapNotification()
                driver.settle()
                driver.screenshot(File(dir, "%02d-push.png".format(n++)))
            }
            // start.open: a link opened from outside the app at the end, as the system delivers a
            // tapped link ("shared": the link of the app's last share sheet).
            System.getProperty("start.open")?.let { link ->
                val url = if (link != "shared") link else driver.sent.last { it.action == Intent.ACTION_CHOOSER }
                    .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast('\n')
                println("start: opening $url from outside the app")
                driver.deliver(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))
                driver.settle()
                driver.screenshot(File(dir, "%02d-open.png".format(n++)))
            }
        } finally {
            driver.stop()
        }
    }

    /** Types [text] key by key into the field with id [name], then into the field the focus moves on to. */
    private fun type(driver: AppDriver, name: String, text: String) {
        // Resolves the id by name in the current activity's package, as the tap entries do.
        val id = driver.current!!.resources.getIdentifier(name, "id", driver.current!!.packageName)
        val view = driver.shownView(id)
        // The id may name the field itself or a container, in which case the first EditText inside
        // it is used.
        var field = view as? EditText ?: driver.find(EditText::class.java, view)!!
        field.requestFocus()
        // Each "{code:address}" becomes the last mailed code for that address, else the last
        // texted code, else nothing.
        Regex("\\{code:([^}]*)}").replace(text) {
            BackendServer.lastVerificationCode(it.groupValues[1]) ?: BackendServer.lastPhoneVerificationCode(it.groupValues[1]) ?: ""
        }.forEach { key ->
            field.append(key.toString())
            // Goes through the driver's run loop once per key, so the app can react to each key
            // before the next one is typed.
            driver.runUntil { true }
            // Follows the focus when the app moved it to another EditText, e.g. from one code box
            // to the next; otherwise keeps the same field.
            field = field.rootView.findFocus() as? EditText ?: field
        }
    }
}

package com.zaltevex.app

import android.widget.EditText
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): runs the app from its launcher against the backend replacement
 * and saves a PNG of each screen it reaches in start.screens (default target/screens). Options:
 * start.tab (a tab's name to open), start.tap (texts to tap, comma-separated, in the activity or its
 * sheets; "back" presses back), start.type (text to type into the focused field before tapping),
 * start.push (a voucher id: a push with it arrives and its notification is tapped).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        val dir = File(System.getProperty("start.screens", "target/screens"))
        val driver = AppDriver()
        try {
            driver.start()
            driver.screenshot(File(dir, "01-splash.png"))
            // A first start shows the login screen, where the guest mode leads to the tabs.
            driver.runUntil { it is BALPlayerActivity && driver.findText("Continue as guest") != null }
            driver.screenshot(File(dir, "02-login.png"))
            driver.tap("Continue as guest")
            driver.runUntil { act -> act is BALPlayerActivity && act.findViewById<android.view.View?>(R.id.dynamicTabBarView)?.let { driver.texts(it).isNotEmpty() } == true }
            driver.settle()
            driver.screenshot(File(dir, "03-player.png"))
            var n = 4
            System.getProperty("start.tab")?.let { tab ->
                driver.runUntil { driver.findText(tab) != null }
                driver.tap(tab)
                driver.settle()
                driver.screenshot(File(dir, "%02d-tab-%s.png".format(n++, tab)))
            }
            System.getProperty("start.type")?.let { text ->
                (driver.current!!.currentFocus as? EditText)?.setText(text)
            }
            System.getProperty("start.tap")?.split(",")?.forEach { text ->
                if (text == "back") driver.back() else {
                    driver.runUntil { driver.windowShowing(text) != null }
                    driver.tap(text, driver.windowShowing(text)!!)
                }
                driver.settle()
                driver.screenshot(File(dir, "%02d-tap-%s.png".format(n++, text)))
            }
            System.getProperty("start.push")?.let { voucherId ->
                driver.push("title" to "Push", "body" to voucherId, "voucher_id" to voucherId)
                driver.tapNotification()
                driver.settle()
                driver.screenshot(File(dir, "%02d-push.png".format(n++)))
            }
        } finally {
            driver.stop()
        }
    }
}

/*
 * Robolectric tests that drive the app from a cold start through AppDriver, wait on screen
 * conditions, tap by visible text or by view id, and check navigation destinations, shown texts
 * and login state. Each wait goes through until, which saves a screenshot and the visible texts
 * when the condition never holds. Most tests begin with startAsGuest, and the settings tests then
 * call openSettings, so the steps run in that order. withBackendData writes an edited copy of the
 * backend data to a temp file and names it in a system property while its block runs. Each test
 * instance has its own driver, which is stopped after every test.
 */
package com.zaltevex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.Success
import com.talvafen.commons.ui.widget.BALEditTextView
import com.talvafen.panther.sdk.BALHTMLPreRollActivity
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.widget.BALLoaderView
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.question.api.QuestionRepository
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import com.talvafen.panther.sdk.feature.question.utils.QuestionClickHelper
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.stubs.backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Start, session and navigation jobs from the launcher, through the app's own screens, against the
 * backend replacement: back, email sign-up with its registration steps, the session after a new
 * start, the app-start ad, the traffic button, legal, the settings rows and consent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartSessionTest {
    /**
     * JUnit makes a new instance for each test method, so no two tests share this driver.
     */
    private val driver = AppDriver()
    /**
     * The cast throws if another activity is in front, so tests read it only after on() or tabs()
     * has shown the player.
     */
    private val player get() = driver.current as BALPlayerActivity

    /**
     * Runs after every test, pass or fail.
     */
    @After
    fun stop() = driver.stop()

    /** Runs the app until [done]; on failure the screen is saved and its texts are in the message. */
    private fun until(what: String, done: () -> Boolean) {
        try {
            // Only an AssertionError from the wait is caught and wrapped.
            driver.runUntil { done() }
        } catch (e: AssertionError) {
            // The file is named by the label, e.g. "login" gives target/screens-fail/login.png; a
            // repeated label overwrites the earlier image.
            driver.screenshot(File("target/screens-fail/$what.png"))
            // The visible texts go into the message, and the original failure is kept as the
            // cause.
            throw AssertionError("$what: ${driver.texts()}", e)
        }
    }

    /**
     * The as? cast makes this return false, not throw, while another activity is in front.
     */
    private fun on(destination: Int) = (driver.current as? BALPlayerActivity)?.navController?.currentDestination?.id == destination

    /**
     * The tab bar only counts once it shows some text; the is-check runs first, so the player
     * getter is never cast on the wrong activity.
     */
    private fun tabs() = driver.current is BALPlayerActivity &&
        player.findViewById<View?>(R.id.dynamicTabBarView)?.let { driver.texts(it).isNotEmpty() } == true

    /**
     * Returns null when the id is not in the current activity, but throws when there is no current
     * activity.
     */
    private fun <T : View> view(id: Int): T? = driver.current!!.findViewById(id)

    /**
     * Depth-first search from the window's decor view: a shown view of the type is returned at
     * once, while a hidden ViewGroup is still searched for shown children.
     */
    private fun <T : View> find(type: Class<T>, root: View = player.window.decorView): T? = when {
        type.isInstance(root) && root.isShown -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(type, root.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** A second goes by first, as between a person's taps (the app's buttons ignore quicker ones). */
    private fun tap(text: String) {
        // Advances the Robolectric clock one second and runs the main-looper tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        driver.tap(text)
    }

    private fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Throws if the id is missing, so a test fails at once on the wrong screen.
        view<View>(id)!!.performClick()
    }

    /**
     * The text goes into the EditText inside the BALEditTextView.
     */
    private fun type(id: Int, text: String) = view<BALEditTextView>(id)!!.getEditTextView().setText(text)

    /**
     * Takes one character per field from the first six of the code; a shorter code throws an index
     * error.
     */
    private fun enterCode(code: String) =
        listOf(R.id.verifyDigitPin1, R.id.verifyDigitPin2, R.id.verifyDigitPin3, R.id.verifyDigitPin4, R.id.verifyDigitPin5, R.id.verifyDigitPin6)
            .forEachIndexed { i, id -> view<EditText>(id)!!.setText(code[i].toString()) }

    private fun startAsGuest() {
        driver.start()
        until("login") { driver.findText("Continue as guest") != null }
        tap("Continue as guest")
        until("tabs") { tabs() }
    }

    /**
     * Each tap waits for the screen it opens, and the last wait checks the settings destination.
     */
    private fun openSettings() {
        tap("ic_menu_more")
        until("more menu") { driver.findText("For me") != null }
        tap("For me")
        until("for me") { on(R.id.forMeFragment) && driver.findText("ic_settings") != null }
        tap("ic_settings")
        until("settings") { on(R.id.settingsFragment) }
    }

    @Test
    fun backReturnsToTheScreenBefore() {
        startAsGuest()
        openSettings()
        // Back goes through the dispatcher, as the system back key would.
        player.onBackPressedDispatcher.onBackPressed()
        until("back") { on(R.id.forMeFragment) }
    }

    @Test
    fun aNewEmailSignUpGoesThroughTheRegistrationStepsToTheTabs() {
        val email = "new.listener@example.com"
        val phone = "+491701234567"
        driver.start()
        until("login") { driver.findText("Continue with email") != null }
        tap("Continue with email")
        until("email") { on(R.id.signInOrSignUpFragment) }
        type(R.id.email, email)
        click(R.id.continueSignInSignUp)
        until("sign up") { on(R.id.signUpFragment) }
        type(R.id.signUpPassword, "Secret-123")
        click(R.id.continueSignUp)
        until("verify") { on(R.id.verifyEmailFragment) }
        // A wrong code is refused: the fields are emptied and the error shows.
        val code = BackendServer.lastVerificationCode(email)!!
        // Each digit goes up by one mod 10, e.g. 482910 becomes 593021, so every digit differs
        // from the real code.
        enterCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(R.id.continueVerify)
        // Both must hold together: the error shows and the first field is cleared.
        until("code refused") { view<View>(R.id.verifyError)!!.isShown && view<EditText>(R.id.verifyDigitPin1)!!.text.isEmpty() }
        // The next digit typed takes the error away again.
        view<EditText>(R.id.verifyDigitPin1)!!.setText("1")
        assertFalse("the error stays after an edit", view<View>(R.id.verifyError)!!.isShown)
        enterCode(code)
        click(R.id.continueVerify)
        until("name step") { on(R.id.loginRegisterProcessFragment) && view<View>(R.id.firstNameField)?.isShown == true }
        type(R.id.firstNameField, "Nora")
        // Confirm stays disabled while the last name is still empty.
        assertFalse("a name field is empty", view<View>(R.id.confirmBtn)!!.isEnabled)
        type(R.id.lastNameField, "Listener")
        click(R.id.confirmBtn)
        until("details step") { driver.findText("Continue without these details") != null }
        tap("Continue without these details")
        until("phone step") { view<View>(R.id.phoneField)?.isShown == true }
        type(R.id.phoneField, phone)
        click(R.id.confirmBtn)
        until("SMS code") { view<View>(R.id.verifyPhoneNumberLayout)?.isShown == true }
        // No confirm click follows: the wait for the tabs starts right after the six digits are
        // set.
        enterCode(BackendServer.lastPhoneVerificationCode(phone)!!)
        until("tabs") { tabs() }
        assertFalse(LoginRepository.instance.isGuestUser)
    }

    /** Question 602 needs the phone and the birthdate: one sheet takes both steps and closes again. */
    @Test
    fun aQuestionNeedingPhoneAndBirthdateOpensTheRequirementSteps() {
        startAsGuest()
        driver.signIn()
        // The request runs on the main dispatcher, and until keeps the main looper running until
        // it completes.
        val question = GlobalScope.async(Dispatchers.Main) { QuestionRepository().getQuestionById(602) }
        until("question") { question.isCompleted }
        // runBlocking only runs after completion, so it does not wait on the looper; the cast
        // throws if the result is not a Success.
        val response = (runBlocking { question.await() } as Success).data
        QuestionClickHelper.handleClick(player, QuestionModel.mapToQuestionUI(response, 0), AnswerType.TEXT, 0)
        until("birthdate step") { view<View>(R.id.birthdayField)?.isShown == true }
        player.onBackPressedDispatcher.onBackPressed()
        // A null field means the sheet has left the view tree, not just been hidden.
        until("sheet closed") { view<View>(R.id.birthdayField) == null && tabs() }
    }

    @Test
    fun aSignedInUserIsStillSignedInAfterANewStart() {
        startAsGuest()
        driver.signIn()
        driver.restart()
        until("tabs after the new start") { tabs() }
        assertFalse(LoginRepository.instance.isGuestUser)
        // The header must be exactly "JWT " followed by the stored access token.
        assertEquals("JWT ${LoginRepository.instance.accessToken}", BALNetworkModule.extraHeaders["Authorization"])
    }

    @Test
    fun theAppStartAdShowsBeforeThePlayer() {
        startAsGuest()
        driver.restart()
        // runUntil returns whichever activity comes first, so the assertion can tell whether the
        // ad came before the player.
        val preRoll = driver.runUntil { it is BALHTMLPreRollActivity || it is BALPlayerActivity }
        assertTrue(preRoll is BALHTMLPreRollActivity)
        // The HTML handed to the WebView is read from its shadow and used as the assertion
        // message.
        val ad = shadowOf(preRoll.findViewById<WebView>(R.id.webViewHtmlPreRoll)).lastLoadDataWithBaseURL.data
        assertTrue(ad, ad.contains("App start"))
        until("player after the ad") { tabs() }
    }

    @Test
    fun theTrafficButtonOpensTheTrafficReport() {
        startAsGuest()
        until("traffic button") { driver.findText("ic_traffic") != null }
        tap("ic_traffic")
        // Waits until a shown WebView has been given a URL.
        until("traffic") { on(R.id.newsDetailFragment) && find(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        // The page is fetched again by the test JVM from that URL, not read from the WebView.
        val page = URL(shadowOf(find(WebView::class.java)!!).lastLoadedUrl).readText()
        assertTrue(page, page.contains("No major delays reported"))
    }

    @Test
    fun legalOpensFromTheSettings() {
        startAsGuest()
        openSettings()
        tap("Legal")
        until("legal") { on(R.id.legalFragment) && driver.findText("Imprint") != null && driver.findText("Privacy policy") != null }
    }

    @Test
    fun theSettingsAndProfileRowsShowTheirTitles() {
        startAsGuest()
        driver.signIn()
        openSettings()
        // The message lists all visible texts when a title is missing.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Profile", "Control center", "Legal", "Log out")))
        tap("Profile")
        until("profile") { on(R.id.settingsProfileFragment) && driver.findText("Personal information") != null }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Address", "Phone number", "Delete account")))
    }

    @Test
    fun aFailedAccountDeletionShowsAnErrorAndEndsItsLoader() {
        startAsGuest()
        driver.signIn()
        openSettings()
        tap("Profile")
        // Waits until the button is clickable, not just present.
        until("profile") { on(R.id.settingsProfileFragment) && view<View>(R.id.deleteAccountButton)?.isClickable == true }
        click(R.id.deleteAccountButton)
        until("delete account") { on(R.id.settingsDeleteAccountFragment) }
        // The delete-account screen reuses the same id for its own button.
        click(R.id.deleteAccountButton)
        until("confirmation") { driver.findText("Delete account?") != null }
        // stop() is called here, before the confirming tap, and the error text is then awaited;
        // @After calls it once more.
        driver.stop()
        tap("Delete account")
        until("error") { driver.findText("Something went wrong") != null }
        // Checked after the error, so the loader must also have been removed.
        until("loader gone") { find(BALLoaderView::class.java) == null }
    }

    /** Runs [block] against the backend's data file changed by [change]. */
    private fun withBackendData(change: (String) -> String, block: () -> Unit) {
        // The edit works on the raw JSON text, so its pattern must match the file's exact spacing;
        // if it does not match, the data stays unchanged and nothing reports it.
        val data = change(javaClass.classLoader!!.getResourceAsStream("backend-data.json")!!.reader().readText())
        // The temp file is deleted when the JVM exits.
        System.setProperty("backend.data", File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(data) }.path)
        try {
            block()
        } finally {
            // Cleared even when the block fails, so later tests see no override.
            System.clearProperty("backend.data")
        }
    }

    @Test
    fun anAppOlderThanTheConfiguredMinimumVersionStopsAtTheUpdateDialog() =
        withBackendData({ it.replace("\"min_version\": \"1.0.0\"", "\"min_version\": \"2.0\"") }) {
            driver.start()
            until("update dialog") { driver.findText("Update available") != null }
            // The app stays on the splash screen behind the dialog.
            assertTrue(driver.current is SplashActivity)
        }

    /** The consent platform the config enables (the InMobi CMP stand-in fails to load) lets the app start and offers its settings. */
    @Test
    fun aConsentPlatformThatFailsToLoadLetsTheAppStartAndOffersItsSettings() =
        withBackendData({ it.replace("\"inmobicmp_enabled\": false", "\"inmobi_config_key\": \"p-demo\", \"inmobicmp_enabled\": true") }) {
            try {
                startAsGuest()
                openSettings()
                tap("Control center")
                until("consent entry") { driver.findText("Privacy settings") != null }
            } finally {
                // These static fields outlive the test, so they are reset for later tests in the
                // same JVM.
                BALPlayer.inMobiConfigKey = null
                BALPlayer.inMobiConfigEnabled = false
            }
        }
}

package com.zaltevex.app

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.session.MediaSession
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talvafen.panther.sdk.BALHTMLPreRollActivity
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.audioengine.AudioManager
import com.talvafen.panther.sdk.audioengine.BALCacheDataSource
import com.talvafen.panther.sdk.feature.emaillogin.ui.viewmodels.EmailLoginViewModel
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.managers.downloader.BALExoDatabaseProvider
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.managers.firebase.BALFirebaseMessagingService
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import com.talvafen.stubs.backend.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/**
 * Drives the app from its launcher as the system would under Robolectric: the backend replacement
 * listens on the port that the app's API key (BuildConfig.API_KEY) names, each activity that the
 * app starts is created in turn, and screens can be saved as PNG files. Unless [askNotifications],
 * the device has allowed the app's notifications, so the home tab doesn't ask for them.
 */
class AppDriver(private val askNotifications: Boolean = false) {
    val backend = BackendServer()
    var current: Activity? = null
        private set
    private val created = mutableListOf<ActivityController<out Activity>>()
    private val services = LinkedHashMap<String, ServiceController<out Service>>()

    /** Intents the app sent to other apps (share sheets, links), oldest first. */
    val sent = mutableListOf<Intent>()

    /** The data file the backend replacement serves. */
    val data: JsonObject by lazy {
        javaClass.classLoader!!.getResourceAsStream("backend-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    fun items(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }
    fun item(key: String, id: Int) = items(key).first { it["id"].asInt == id }
    fun trackTitles(ids: Iterable<Int>) = ids.map { id -> item("tracks", id)["title"].asString }

    fun start(intent: Intent? = null): Activity {
        backend.start(BuildConfig.API_KEY.split("-")[1].substringAfter(':').toInt())
        // Its share links: over https on the port of the app's deep-link domain.
        backend.startHttps(Uri.parse(BALPlayer.getDeeplinkDomain()).port)
        // A new process holds no session in memory; an earlier test's stays in this one's singleton.
        LoginRepository.instance.release()
        // nor an earlier test's pending deep link.
        BALPlayer.run { resetShareUrl(); resetAlbum(); resetTrack(); resetArticle(); resetPDF(); resetVoucher(); resetDeeplinkAction(); resetAccessLevel(); resetScreenId() }
        // nor the downloads of an earlier test's application (their network callbacks went with it).
        val app = RuntimeEnvironment.getApplication()
        BALExoDownloadManager.destroy()
        BALExoDatabaseProvider.instance(app).cache().release()
        BALExoDatabaseProvider.destroy()
        BALExoDownloadManager.instance(app).init()
        // nor the streaming cache that an earlier test's player built on its application.
        BALCacheDataSource.release()
        // A device has an ANDROID_ID (the guest login sends it); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // and its network reaches the internet (Robolectric's default network lacks that capability).
        setNetwork(ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        if (!askNotifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Its microphone hears silence as time passes (Robolectric's gives samples at once, so a
        // recording of seconds would grow without bound).
        ShadowAudioRecord.setSourceProvider { record ->
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    Thread.sleep(1000L * size / (record.sampleRate * record.channelCount))
                    data.fill(0, offset, offset + size)
                    return size
                }
            }
        }
        current = create(SplashActivity::class.java, intent)
        return current!!
    }

    /** Gives the active network these capabilities and tells the app's network callbacks, as the system does. */
    fun setNetwork(capabilities: NetworkCapabilities) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    /**
     * Lets timed messages end (one snackbar shows at a time, process-wide), destroys the services
     * the app started and the crossfade players (they are process-wide too, and built on this
     * test's application) and stops the backend.
     */
    fun stop() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        stopServices()
        AudioManager.destroy()
        backend.stop()
    }

    private fun stopServices() {
        services.values.forEach { it.destroy() }
        services.clear()
    }

    /** Creates each service the app starts (once) and hands it the start intent, as the system would. */
    private fun startServices() {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            service.withIntent(intent).startCommand(0, services.size)
        }
    }

    /**
     * Starts the app from its launcher again, as after its process ended: the earlier activities
     * are destroyed and no session is held in memory; the backend keeps its state.
     */
    fun restart(): Activity {
        created.forEach { runCatching { it.pause().stop().destroy() } }
        created.clear()
        stopServices()
        LoginRepository.instance.release()
        current = create(SplashActivity::class.java, null)
        return current!!
    }

    /** Recreates the current activity, as turning the device does; the system restores its fragments. */
    fun recreate() {
        current = created.last { it.get() === current }.recreate().get()
    }

    private fun <T : Activity> create(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { created += it }.setup().get()

    /** Runs the main looper (and time) until [done] holds, following activities the app starts. */
    fun runUntil(done: (Activity) -> Boolean): Activity {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            startServices()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { show(it) }
            current?.let { if (done(it)) return it }
            // An app-start ad closes by itself after its time: that time passes.
            if (current is BALHTMLPreRollActivity) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        throw AssertionError("the app did not get there; now on ${current?.javaClass?.simpleName}")
    }

    /**
     * Shows what [intent] starts, as the system would: an intent for another app is kept in [sent],
     * and a running activity that the intent reorders to the front gets it as a new intent.
     */
    private fun show(intent: Intent) {
        val name = intent.component?.className ?: return run { sent += intent }
        val running = created.lastOrNull { it.get().javaClass.name == name }?.takeIf {
            intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0 && !it.get().isDestroyed
        }
        current = running?.newIntent(intent)?.get() ?: create(Class.forName(name) as Class<Activity>, intent)
    }

    /** Delivers [intent] from outside the app (a link tapped elsewhere) to the activity its filters resolve to. */
    fun deliver(intent: Intent) {
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?: throw AssertionError("no activity of the app takes $intent")
        show(Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name))
    }

    /** Lets the app run for [millis], so that screens can load what they fetch. */
    fun settle(millis: Long = 2000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) runUntil { true }.also { Thread.sleep(20) }
    }

    /** The texts shown under [root]. */
    fun texts(root: View = current!!.window.decorView): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view showing [text] (or the image of the drawable named [text]) under [root], or in any window on screen. */
    fun findText(text: String, root: View? = null): View? = textViews(text, root).firstOrNull()

    /** The windows on screen, topmost first: the dialogs shown, then the activity's. */
    private fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            current!!.window.decorView

    private fun textViews(text: String, root: View?): Sequence<View> = when {
        root == null -> windows().asSequence().flatMap { textViews(text, it) }
        root is TextView && root.text.toString().equals(text, ignoreCase = true) && root.isShown -> sequenceOf(root)
        root is ImageView && root.isShown && drawableName(root) == text -> sequenceOf(root)
        root is ViewGroup -> (0 until root.childCount).asSequence().flatMap { textViews(text, root.getChildAt(it)) }
        else -> emptySequence()
    }

    private fun drawableName(image: ImageView): String? =
        image.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it != 0 && it != -1 }
            ?.let { image.resources.getResourceEntryName(it) }

    /** Clicks the first view showing [text] that is clickable or has a clickable parent. */
    fun tap(text: String, root: View? = null) {
        textViews(text, root).firstNotNullOfOrNull { shown ->
            generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }
        }?.performClick() ?: throw AssertionError("no \"$text\" to tap on screen")
    }

    /** The shown sheets and dialogs of the current activity, oldest first: windows of their own over its window. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === current }
    }

    /** Presses back on the top window: the newest dialog of the current activity, else the activity. */
    fun back() {
        dialogs().lastOrNull()?.onBackPressed() ?: (current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }

    /** Hands the app's push service a message with [data], as Firebase Cloud Messaging would. */
    fun push(vararg data: Pair<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        app.startService(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, BALFirebaseMessagingService::class.java)
            .putExtras(bundleOf(*data)))
    }

    /** Taps the newest notification once one is shown. */
    fun tapNotification() {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        until("notification") { notifications.allNotifications.isNotEmpty() }
        notifications.allNotifications.last().contentIntent.send()
    }

    /** Starts the app and enters as a guest (the login screen's guest mode) up to the tabs. */
    fun startAsGuest(): BALPlayerActivity {
        start()
        runUntil { it is BALPlayerActivity && (findText("Continue as guest") != null || tabBar(it).isNotEmpty()) }
        if (findText("Continue as guest") != null) tap("Continue as guest")
        return runUntil { it is BALPlayerActivity && tabBar(it).isNotEmpty() } as BALPlayerActivity
    }

    /** A registered user, signed up, verified and logged in through the app's email sign-in. */
    fun signIn(email: String = "listener@example.com") {
        val account = EmailLoginViewModel(RuntimeEnvironment.getApplication())
        account.signUp(email, "Secret-123")
        until("signed up") { account.verifyEmailSent.value == true }
        account.verify(email, BackendServer.lastVerificationCode(email))
        until("verified") { account.verificationDone.value == true }
        account.login(email, "Secret-123")
        until("logged in") { account.loginResponse.value != null }
    }

    fun tabBar(activity: Activity) = activity.findViewById<View?>(R.id.dynamicTabBarView)?.let { texts(it) }.orEmpty()

    private fun clickables(root: View): List<View> =
        (if (root.isClickable && root.isShown) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the tab named [name]: from the bar, or from the "more" tab's menu. */
    fun openTab(name: String) {
        val player = current as BALPlayerActivity
        val bar = player.findViewById<View>(R.id.dynamicTabBarView)
        var item: View? = findText(name, bar)
        if (item == null) {
            clickables(bar).last().performClick()
            until("more menu") {
                item = player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .mapNotNull { it.view }.firstNotNullOfOrNull { findText(name, it) }
                item != null
            }
        }
        while (item != null && !item!!.isClickable) item = item!!.parent as? View
        item!!.performClick()
    }

    /** Runs the app until [done]; on failure the screen is saved and its texts are in the message. */
    fun until(what: String, done: () -> Boolean) {
        try {
            runUntil { done() }
        } catch (e: AssertionError) {
            screenshot(File("target/screens-fail/$what.png"))
            throw AssertionError("$what: ${texts()}", e)
        }
    }

    /** The first shown view of [type] under [root]. */
    fun <T : View> find(type: Class<T>, root: View = current!!.window.decorView): T? = when {
        type.isInstance(root) && root.isShown -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(type, root.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Every shown view of [type] under [root]. */
    fun <T : View> findAll(type: Class<T>, root: View = current!!.window.decorView): List<T> = when {
        type.isInstance(root) && root.isShown -> listOf(type.cast(root))
        root is ViewGroup -> (0 until root.childCount).flatMap { findAll(type, root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the shown lists item by item until [text] shows within the screen. */
    fun scrollTo(text: String) {
        val onScreen = { textViews(text, null).any { it.getGlobalVisibleRect(Rect()) } }
        for (list in findAll(RecyclerView::class.java)) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (onScreen()) return
                list.scrollToPosition(i)
                runUntil { true }
            }
        }
        until(text) { onScreen() }
    }

    /** The view with [id] once one shows: in the topmost window that holds one. */
    fun shownView(id: Int): View {
        var view: View? = null
        runUntil { view = windows().firstNotNullOfOrNull { window -> window.findViewById<View?>(id)?.takeIf { it.isShown } }; view != null }
        return view!!
    }

    /**
     * Clicks [view], or the first clickable view within it (a field's own text box), or else the
     * clickable view that holds it (a list's row).
     */
    fun click(view: View) {
        val target = if (view.isClickable) view else clickables(view).firstOrNull()
            ?: generateSequence(view) { it.parent as? View }.first { it.isClickable }
        target.performClick()
    }

    /** Sets the shown date picker to [date] (YYYY-MM-DD), as a user scrolls its years, months and days. */
    fun pickDate(date: String) {
        val (year, month, day) = date.split('-').map { it.toInt() }
        ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last { it.isShowing }.updateDate(year, month - 1, day)
    }

    /**
     * Allows what the app last asked the system for (as a user does in the system's permission
     * dialog, which Robolectric doesn't show) and hands the app the result.
     */
    fun allow() {
        val request = shadowOf(current!!).lastRequestedPermission ?: throw AssertionError("no permission was asked for")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        current!!.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Browses the player service as a car's media browser (Android Auto) would, down the titles of
     * [path] from the root, and plays the last one through the media session. Returns the titles
     * at the root.
     */
    fun car(vararg path: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val service = BALPlayerManager.instance.pantherPlayerService!!
        val component = ComponentName(app, PantherPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        var connected = false
        val browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                connected = true
            }
        }, null)
        browser.connect()
        until("car connected") { connected }
        val children = HashMap<String, List<String>>()
        val ids = HashMap<String, String>()
        val subscription = object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) {
                children[parentId] = items.map { it.description.title.toString() }
                items.forEach { ids[parentId + "/" + it.description.title] = it.mediaId!! }
            }
        }
        val root = browser.root
        var node = root
        for (title in path) {
            browser.subscribe(node, subscription)
            until("car: $title") { children[node]?.contains(title) == true }
            println("car: ${children[node]}")
            node = ids["$node/$title"]!!
        }
        // Robolectric's media session controller forwards nothing, so the car's command goes to
        // the session's callback.
        val session = ReflectionHelpers.getField<MediaSessionCompat>(service, "mediaSession").mediaSession as MediaSession
        ReflectionHelpers.getField<MediaSession.Callback>(ReflectionHelpers.getField<Any>(session, "mCallback"), "mCallback")
            .onPlayFromMediaId(node, null)
        browser.disconnect()
        return children[root].orEmpty()
    }

    /** Saves the activity's window with the shown dialogs over it. */
    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        windows().reversed().forEach { it.draw(Canvas(bitmap)) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

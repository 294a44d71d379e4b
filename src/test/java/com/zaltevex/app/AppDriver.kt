package com.zaltevex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talvafen.panther.sdk.BALHTMLPreRollActivity
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * Drives the app from its launcher as the system would under Robolectric: the backend replacement
 * listens on the port that the app's API key (BuildConfig.API_KEY) names, each activity that the
 * app starts is created in turn, and screens can be saved as PNG files.
 */
class AppDriver {
    val backend = BackendServer()
    var current: Activity? = null
        private set
    private val created = mutableListOf<ActivityController<out Activity>>()

    fun start(intent: Intent? = null): Activity {
        backend.start(BuildConfig.API_KEY.split("-")[1].substringAfter(':').toInt())
        // A new process holds no session in memory; an earlier test's stays in this one's singleton.
        LoginRepository.instance.release()
        // A device has an ANDROID_ID (the guest login sends it); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // and its network reaches the internet (Robolectric's default network lacks that capability).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        current = create(SplashActivity::class.java, intent)
        return current!!
    }

    /**
     * Starts the app from its launcher again, as after its process ended: the earlier activities
     * are destroyed and no session is held in memory; the backend keeps its state.
     */
    fun restart(): Activity {
        created.forEach { runCatching { it.pause().stop().destroy() } }
        created.clear()
        LoginRepository.instance.release()
        current = create(SplashActivity::class.java, null)
        return current!!
    }

    private fun <T : Activity> create(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { created += it }.setup().get()

    fun stop() = backend.stop()

    /** Runs the main looper (and time) until [done] holds, following activities the app starts. */
    fun runUntil(done: (Activity) -> Boolean): Activity {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { next ->
                current = create(Class.forName(next.component!!.className) as Class<Activity>, next)
            }
            current?.let { if (done(it)) return it }
            // An app-start ad closes by itself after its time: that time passes.
            if (current is BALHTMLPreRollActivity) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        throw AssertionError("the app did not get there; now on ${current?.javaClass?.simpleName}")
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
    fun findText(text: String, root: View? = null): View? = when {
        root == null -> windows().firstNotNullOfOrNull { findText(text, it) }
        root is TextView && root.text.toString().equals(text, ignoreCase = true) && root.isShown -> root
        root is ImageView && root.isShown && drawableName(root) == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(text, root.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** The windows on screen, topmost first: the dialogs shown, then the activity's. */
    private fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            current!!.window.decorView

    private fun drawableName(image: ImageView): String? =
        image.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it != 0 && it != -1 }
            ?.let { image.resources.getResourceEntryName(it) }

    /** Clicks the view showing [text], or its nearest clickable parent. */
    fun tap(text: String) {
        var view: View? = findText(text) ?: throw AssertionError("no \"$text\" on screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

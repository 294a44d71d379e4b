/*
 * Gathers helpers that an activity or context calls directly to read device, app and display facts
 * and to change window state. Most methods read a system service, the resources or Settings and
 * return the value at once. Several fall back to 0, an empty string or a fixed default when a
 * lookup fails or throws. Window helpers act only on the window of the activity passed in.
 * setThemeMode and statusBarHeight both read BALTheme, so the night mode and the status bar
 * handling follow the same light or dark choice.
 */
package com.talvafen.commons.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.talvafen.commons.BALTheme
import com.talvafen.commons.R
import com.talvafen.commons.extensions.round2Decimals
import com.talvafen.commons.managers.BALSharedPreferencesManager
import timber.log.Timber
import java.util.Locale

object BALDeviceUtils {

    /**
     * Takes the display size from getSize and subtracts the content view's top offset and the
     * framework action bar height, which is 0 when the activity has none. screenHeight builds on
     * this value, so a change here shifts its result too.
     */
    fun contentHeight(activity: Activity): Int {
        val windowManager = activity.windowManager
        val size = Point()
        val actionBar = if (activity.actionBar != null) activity.actionBar!!.height else 0
        val contentViewTop = (activity.findViewById<View>(android.R.id.content) as ViewGroup).top
        windowManager.defaultDisplay.getSize(size)
        return size.y - contentViewTop - actionBar
    }

    fun allowScreenShots(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * ANDROID_ID is scoped to the device and the app signing key on Android 8.0 and later; the
     * lint warning for hardware IDs is suppressed on purpose.
     */
    @SuppressLint("HardwareIds")
    fun androidID(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun appName(context: Context): String {
        val applicationInfo = context.applicationInfo
        return applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * Hyphens and spaces are removed before lowercasing with the default locale, so a label "My
     * App-Pro" becomes "myapppro".
     */
    fun appNameFormatted(context: Context): String {
        return appName(context).replace("-", "").replace(" ", "").lowercase(Locale.getDefault())
    }

    fun blockScreenShots(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    fun getAppIcon(context: Context): Int {
        // A nonzero id stored under sp_app_icon takes priority. A stored 0 means no icon was
        // saved, so the manifest icon is read instead, and the bundled drawable is used only if
        // that lookup throws.
        var iconResId = BALSharedPreferencesManager.getInstance().sp.getInt("sp_app_icon", 0)

        if (iconResId == 0) {
            try {
                iconResId = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).icon
            } catch (e: Exception) {
                iconResId = R.drawable.exo_icon_circular_play
            }
        }

        return iconResId
    }

    /**
     * Scales the system brightness setting, stored as 0 to 255, to a 0 to 100 float; for example,
     * 128 gives about 50.2.
     */
    fun getBrightness(context: Context): Float {
        return (Settings.System.getFloat(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        ) * 100 / 255)
    }

    /**
     * Reads a public static field of the app's generated BuildConfig class by reflection. A
     * missing class, a missing field or a null value all yield an empty string.
     */
    fun getBuildConfigValue(context: Context, fieldName: String): Any? {
        try {
            val clazz = Class.forName(context.packageName + ".BuildConfig")
            val field = clazz.getField(fieldName)
            return field[null] ?: ""
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The manufacturer is dropped when the model already starts with it, ignoring case, and
        // then the first letter is title-cased. For example, manufacturer "abc" with model "abc 5"
        // gives "Abc 5", and with model "Z9" it gives "Abc Z9".
        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            model.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        } else {
            "$manufacturer $model".replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
    }

    fun getLocaleCountry(context: Context): String {

        // Default value
        val defaultCountry = "ch"

        try {

            // Read country from telephone provider
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // networkCountryIso comes from the registered mobile network, so it can be empty when
            // the device has no cellular registration; that case falls through to the default.
            val countryCode = manager.networkCountryIso

            // If not found, use default value
            return if (countryCode.isEmpty()) defaultCountry else countryCode

        } catch (ex: Exception) {

            // If problem reading the country code, use default
            ex.printStackTrace()
            return defaultCountry
        }
    }

    fun getVersionName(context: Context): String {
        try {
            // Any failure, including a package that is not found, is logged and returned as an
            // empty string.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
        } catch (e: Exception) {
            Timber.e(e)
            return ""
        }
    }

    fun hideSystemUI(activity: Activity) {
        val uiOptions: Int = activity.window.decorView.systemUiVisibility
        var newUiOptions = uiOptions
        // xor toggles each flag rather than setting it, so the result depends on the flags already
        // present, and calling this twice restores the original visibility.
        newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN
        newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        activity.window.decorView.systemUiVisibility = newUiOptions
    }

    fun isForeground(): Boolean {
        // Returns true while ProcessLifecycleOwner reports the whole process as STARTED or
        // RESUMED, which means at least one of its activities is visible.
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    fun minimizeApp(activity: Activity) {
        // Starting the home screen in a new task sends this app to the background without
        // finishing any of its activities.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(startMain)
    }

    fun orientation(context: Context): Int {
        return context.resources.configuration.orientation
    }

    fun orientationString(context: Context): String {
        val mode = context.resources.configuration.orientation
        // Any orientation value other than portrait, including undefined, is reported as
        // landscape.
        return if (mode == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"
    }

    fun restart(activity: Activity?) {

        activity?.let { activity ->
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            // Nothing happens when the activity is null or the package has no launch intent.
            // Otherwise the activity finishes, the launcher activity is started with CLEAR_TOP,
            // and finishAffinity closes the remaining activities of this affinity.
            intent?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.finish()
                activity.startActivity(intent)
                activity.finishAffinity()
            }
        }
    }

    fun screenHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        val screenHeight = metrics.heightPixels
        var contentHeight = contentHeight(activity)

        // Compares the full physical height from getRealMetrics with contentHeight. When the
        // content is shorter, the navigation bar dimen is subtracted, or the gap itself if that
        // dimen is not found. For example, a real height of 2400 and content of 2200 give 2200 -
        // 130 = 2070 with a 130 px bar, or 2200 - 200 = 2000 without the dimen.
        if (contentHeight < screenHeight) {
            val resourceId: Int = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                contentHeight -= activity.resources.getDimensionPixelSize(resourceId)
            } else {
                contentHeight -= screenHeight - contentHeight
            }
        }
        return contentHeight
    }

    fun screenWidth(activity: Activity?): Int {
        val metrics = DisplayMetrics()
        // With a null activity the metrics are never filled, so the width returned is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun setThemeMode(activity: Activity? = null) {
        // Both branches set the app-wide AppCompat night mode. The dark branch also marks the
        // status bar translucent when an activity is given. The status bar icon tone is changed
        // only on API 35 and later with a non-null activity: dark icons for the light theme and
        // light icons for the dark theme.
        if (BALTheme.isLight()) {
            /**
             * For app trigger
             */
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            /**
             * For trigger in sdk overlay when light mode is selected
             */
            if (Build.VERSION.SDK_INT >= 35 && activity != null) {
                activity.window?.let { window ->
                    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                    insetsController.isAppearanceLightStatusBars = true // Dark icons
                }
            }
        } else {
            /**
             * For app trigger
             */
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            /**
             * For trigger in sdk overlay when dark mode is selected
             */
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (Build.VERSION.SDK_INT >= 35 && activity != null) {
                activity.window?.let { window ->
                    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                    insetsController.isAppearanceLightStatusBars = false // Light icons
                }
            }
        }
    }

    fun setupBrightness(
        activity: Activity,
        brightness: Float
    ) {
        val layoutParams = activity.window.attributes
        // screenBrightness is a per-window override from 0 to 1, not the 0 to 100 scale of
        // getBrightness, and a negative value means the system setting is used. The attributes
        // must be reassigned for the window to apply the change.
        layoutParams.screenBrightness = brightness
        activity.window.attributes = layoutParams
    }

    fun showSystemUI(activity: Activity) {
        val decorView = activity.window.decorView
        val options: Int = 0
        // Clearing every flag, including the fullscreen and immersive sticky flags that
        // hideSystemUI toggles, returns the system bars to their default visible state.
        decorView.systemUiVisibility = options
    }

    @SuppressLint("InternalInsetResource")
    fun statusBarHeight(activity: Activity): Int {
        // The light theme below API 35 reports 0. In every other case the system status_bar_height
        // dimen is used, or 0 if that dimen cannot be found.
        if (BALTheme.isLight() && Build.VERSION.SDK_INT < 35) {
            return 0
        } else {
            var result = 0
            val resourceId: Int = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = activity.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }
    }

    fun volumeLevel(manager: AudioManager?): Float {

        // Get max and current volumes
        val audMax = manager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        val audNow = manager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        // A null manager or a zero maximum volume gives 0, which also avoids dividing by zero.
        // Otherwise the music stream ratio is passed to round2Decimals; for example, 7 of 15 gives
        // about 0.467 before rounding.
        return if (audMax > 0) {
            round2Decimals(audNow.toFloat() / audMax.toFloat())
        } else {
            0.0F
        }
    }
}

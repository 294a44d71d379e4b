/*
 * Keeps one shared holder, created lazily on first use, that links the screens to the running
 * player service. startPlayerService stores the application context and starts the service only
 * when none is registered. The service then reports itself through onServiceChanged, and clears
 * the reference with null when it goes away. playerType queries the current audio outputs through
 * the stored context on every read, so its answer follows devices being plugged in or removed. The
 * navigation controller and the connectivity flag are plain shared fields that callers overwrite.
 */
package com.talvafen.panther.sdk.feature.player.manager

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.navigation.NavController
import com.talvafen.commons.utils.BALPlayerConstants
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService

/**
 * Process-wide access to the player service and the state the player screens share: the
 * connectivity seen by the screens and the navigation controller the player navigates with.
 */
class BALPlayerManager {

    companion object {
        /**
         * Renamed on the JVM because this property's getter would otherwise have the same
         * signature as the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: BALPlayerManager by lazy { createInstance() }

        fun getInstance(): BALPlayerManager = instance

        @JvmStatic
        fun createInstance(): BALPlayerManager = BALPlayerManager()
    }

    /**
     * Set by the service while it runs; null before it is created and after it is destroyed.
     */
    @get:JvmName("pantherPlayerServiceValue")
    var pantherPlayerService: PantherPlayerService? = null

    fun getPantherPlayerService(): PantherPlayerService? = pantherPlayerService

    /**
     * Last connectivity seen by a screen; assumed connected until one has checked.
     */
    @JvmField
    var deviceConnected: Boolean = true

    val isDeviceConnected: Boolean
        /**
         * Renamed for the same reason: the property getter and isDeviceConnected() would otherwise
         * share one JVM signature.
         */
        @JvmName("isDeviceConnectedValue") get() = deviceConnected

    fun isDeviceConnected(): Boolean = deviceConnected

    /**
     * Controller of the navigation graph shown now; the process fragments swap in their own while
     * they are open.
     */
    var navController: NavController? = null
        /**
         * Only updateNavController writes it, and callers may pass null to clear it.
         */
        private set

    /**
     * Holds the application context, not an activity, so keeping it here does not hold on to a
     * screen. It is set by startPlayerService and onServiceChanged.
     */
    private var appContext: Context? = null

    fun updateNavController(navController: NavController?) {
        this.navController = navController
    }

    /**
     * Where the local audio goes: bluetooth, headset or phone (BALPlayerConstants values). Phone
     * until the service has started.
     */
    val playerType: String
        get() {
            // With no stored context, or if the system service does not cast to AudioManager, the
            // as? chain returns the phone default.
            val audioManager = appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                ?: return BALPlayerConstants.PLAYER_PHONE
            val types = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { it.type }
            return when {
                // Bluetooth is checked first, so it wins over a wired device. For example, outputs
                // [speaker, wired headset, A2DP] give PLAYER_BLUETOOTH.
                types.any { it == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it == AudioDeviceInfo.TYPE_BLUETOOTH_SCO } ->
                    BALPlayerConstants.PLAYER_BLUETOOTH
                types.any {
                    it == AudioDeviceInfo.TYPE_WIRED_HEADSET || it == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        it == AudioDeviceInfo.TYPE_USB_HEADSET
                } -> BALPlayerConstants.PLAYER_HEADSET
                else -> BALPlayerConstants.PLAYER_PHONE
            }
        }

    /**
     * Starts the player service; it registers itself here once created.
     */
    fun startPlayerService(context: Context) {
        // Stored before the check, so playerType also works when the service is already running.
        appContext = context.applicationContext
        // Only the registered reference is checked. Until the service calls onServiceChanged, a
        // repeated call issues startService again.
        if (pantherPlayerService == null) {
            context.startService(Intent(context, PantherPlayerService::class.java))
        }
    }

    /** Called by the service when it is created and (with null) when it is destroyed. */
    fun onServiceChanged(service: PantherPlayerService?) {
        // A null service leaves the last application context in place, so playerType keeps reading
        // the outputs afterwards.
        service?.let { appContext = it.applicationContext }
        pantherPlayerService = service
    }
}

/*
 * Registers one listener for cellular data connection state with the TelephonyManager. On Android
 * 12 (S) and later it uses a TelephonyCallback delivered on its own single-thread executor; on
 * earlier versions it uses a PhoneStateListener. Both listener objects are created lazily and are
 * given this instance. An atomic flag turns repeated register or unregister calls into no-ops. The
 * flag changes only after the platform call returns, so a thrown error is just logged and leaves
 * the state as it was. Nothing happens when no TelephonyManager was supplied.
 */
package com.obleno.core.telephony

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class DataConnectionCallbacks(
    @VisibleForTesting internal val telephonyManager: TelephonyManager?,
    @VisibleForTesting @get:JvmName("getOnDataConnectionStateChanged") internal val onDataConnectionStateChanged: (Int) -> Unit,
) {
    /**
     * Set only while an S+ callback is registered, and cleared on unregistration, so each
     * registration gets a fresh thread.
     */
    private var executor: ExecutorService? = null

    private val registered = AtomicBoolean(false)

    val isRegistered
        get() = registered.get()

    /**
     * Yields null below S, which is why both uses go through a null-safe let.
     */
    private val s31Callback = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DataConnectionStateCallback(this)
        } else {
            null
        }
    }
    private val legacyListener = lazy {
        LegacyDataConnectionListener(this)
    }

    // ---------------------------------------------------------------------------------------------
    // Registration
    // ---------------------------------------------------------------------------------------------

    fun registerTelephonyCallback() {
        // Skipping an already registered listener also avoids creating a second executor.
        if (registered.get()) return

        telephonyManager?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    s31Callback.value?.let { callback ->
                        val newExecutor = Executors.newSingleThreadExecutor()
                        executor = newExecutor
                        it.registerTelephonyCallback(newExecutor, callback)
                    }
                } else {
                    it.listen(legacyListener.value, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
                }

                registered.set(true)
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "TelephonyCallback", e.message ?: "")
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Un-registration
    // ---------------------------------------------------------------------------------------------

    fun unregisterTelephonyCallback() {
        if (!registered.get()) {
            return
        }

        telephonyManager?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    s31Callback.value?.let { callback ->
                        it.unregisterTelephonyCallback(callback)
                    }
                    // shutdown lets callbacks already queued on the thread finish before it exits,
                    // and it accepts no new ones.
                    executor?.shutdown()
                    executor = null
                } else {
                    // LISTEN_NONE stops every event for this listener object.
                    it.listen(legacyListener.value, PhoneStateListener.LISTEN_NONE)
                }

                registered.set(false)
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "TelephonyCallback", e.message ?: "")
            }
        }
    }
}

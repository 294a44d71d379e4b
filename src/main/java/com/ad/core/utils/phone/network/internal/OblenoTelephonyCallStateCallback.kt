/*
 * Subscribes to call-state changes from a TelephonyManager. On API 31 and above it uses a
 * TelephonyCallback run on its own single-thread executor, and below that a legacy
 * PhoneStateListener. Both listener objects are created lazily from this instance, which also
 * carries the onCallStateChanged lambda. Registration and unregistration are idempotent through an
 * atomic flag that changes only after the platform call returns without throwing; failures are
 * logged and leave the flag as it was.
 */
package com.ad.core.utils.phone.network.internal

import android.Manifest
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import androidx.annotation.VisibleForTesting
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.telephony.LegacyCallStateListener
import com.obleno.core.telephony.TelephonyCallStateS31Factory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class OblenoTelephonyCallStateCallback(
    @get:VisibleForTesting
    internal val telephonyManager: TelephonyManager,
    @get:VisibleForTesting @get:JvmName("getOnCallStateChanged")
    internal val onCallStateChanged: ((Int) -> Unit)
) {

    /**
     * Both methods read this first, so repeated register or unregister calls return early without
     * touching the TelephonyManager.
     */
    private val registered = AtomicBoolean(false)

    /**
     * A new executor is created on each API 31+ registration, then shut down and cleared on
     * unregister, so every registration gets a fresh executor.
     */
    private var executorService: ExecutorService? = null
    private val telephonyCallback by lazy {
        TelephonyCallStateS31Factory(this)()
    }
    private val phoneStateListener by lazy {
        LegacyCallStateListener(this)
    }

    fun isRegistered() = registered.get()

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun registerTelephonyCallback() {
        if (registered.get()) {
            return
        }

        try {
            // The lazy callback is cast to TelephonyCallback?; if it is null, no executor is
            // created and nothing is registered with the platform.
            if (Build.VERSION.SDK_INT >= 31) {
                (telephonyCallback as TelephonyCallback?)?.let { callback ->
                    executorService = Executors.newSingleThreadExecutor()
                    telephonyManager.registerTelephonyCallback(
                        executorService as ExecutorService,
                        callback
                    )
                }
            } else {
                telephonyManager.listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            }
            registered.set(true)
        } catch (exception: Exception) {
            AdLogger.log(type = LogType.e, tag = "TelephonyCallback", message = exception.message ?: "")
        }
    }

    fun unregisterTelephonyCallback() {
        if (!registered.get()) {
            return
        }

        try {
            if (Build.VERSION.SDK_INT >= 31) {
                (telephonyCallback as TelephonyCallback?)?.let {
                    telephonyManager.unregisterTelephonyCallback(it)
                }
                executorService?.shutdown()
                executorService = null
            } else {
                // Passing LISTEN_NONE with the same lazily created listener instance that was
                // given to listen detaches it.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            }
            registered.set(false)
        } catch (exception: Exception) {
            AdLogger.log(type = LogType.e, tag = "TelephonyCallback", message = exception.message ?: "")
        }
    }
}

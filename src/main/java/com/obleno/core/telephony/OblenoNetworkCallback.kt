/*
 * Registers a wrapper callback, constructed with this instance, with the ConnectivityManager, and
 * holds the lambdas for connected and lost networks. Registration requires ACCESS_NETWORK_STATE
 * and a connectivity manager. From N it follows the default network, using the S wrapper on S and
 * later and the legacy wrapper before that. Below N it requests any internet-capable Wi-Fi,
 * cellular or Ethernet network. An atomic flag stops registration and removal from repeating.
 * Unregistration picks the wrapper by the same rule, so it passes the same object that was
 * registered.
 */
package com.obleno.core.telephony

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.ad.core.utils.common.PermissionUtils
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @param connectivityManager Used to register and unregister the network callback
 * @param onNetworkConnected Callback receiving a connected network and its capabilities
 * @param onLost Callback receiving a lost network
 *
 */
class OblenoNetworkCallback(
    internal val context: Context,
    @VisibleForTesting internal val connectivityManager: ConnectivityManager?,
    @VisibleForTesting
    internal val onNetworkConnected: (
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) -> Unit,
    @VisibleForTesting internal val onLost: (
        network: Network,
    ) -> Unit,
) {
    private val registered = AtomicBoolean(false)

    val isRegistered
        get() = registered.get()

    private val legacyCallback = lazy {
        ANetworkCallbackLegacy(callback = this)
    }

    private val s31Callback = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ANetworkCallbackS31(callback = this)
        } else {
            null
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Registration
    // ---------------------------------------------------------------------------------------------

    @SuppressLint("MissingPermission")
    fun registerNetworkCallback() {
        // Without the permission the method returns quietly and isRegistered stays false, so no
        // events arrive and no error is logged.
        if (!PermissionUtils.isGranted(
                PermissionUtils.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                )
            )
        ) {
            return
        }

        if (registered.get()) return

        connectivityManager?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Below S the lazy S wrapper yields null, so the legacy wrapper is used
                    // instead.
                    val callback = s31Callback.value ?: legacyCallback.value
                    it.registerDefaultNetworkCallback(callback)
                } else {
                    // Below N there is no default-network callback, so every network matching this
                    // request is reported, possibly several at once.
                    val request = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .build()
                    it.registerNetworkCallback(request, legacyCallback.value)
                }

                // Reached only when registration did not throw; after a logged failure the flag
                // stays false, so a later call tries again.
                registered.set(true)
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "NetworkCallback", e.message ?: "")
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Un-registration
    // ---------------------------------------------------------------------------------------------

    fun unregisterNetworkCallback() {
        if (!registered.get()) {
            return
        }

        connectivityManager?.let {
            // Exceptions from this call are not caught here, and the flag is cleared only after it
            // returns.
            it.unregisterNetworkCallback(s31Callback.value ?: legacyCallback.value)

            registered.set(false)
        }
    }
}

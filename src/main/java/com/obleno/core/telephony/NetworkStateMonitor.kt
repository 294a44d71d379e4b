/*
 * Tracks the network the platform reports as connected, stored under one lock as a pair of the
 * network's hash code and a NetworkState. The network callback classifies each connected network.
 * Wi-Fi or Ethernet is stored with Wi-Fi details and stops the cellular listener. Cellular is
 * stored as pending and starts the listener, and anything else is stored as unknown. The cellular
 * listener later upgrades a pending state to a connection carrying the reported data network type.
 * initialize must be called before any events arrive, and cleanAllNetworkCallbacks removes both
 * registrations.
 */
package com.obleno.core.telephony

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting
import com.ad.core.utils.common.PermissionUtils
import com.ad.core.utils.phone.network.NetworkState

/**
 * Keeps 2 monitors: one for any network change reported by the connectivity service,
 * another one for cellular data connection changes, registered only while on a cellular network.
 */

class NetworkStateMonitor(private val context: Context) {

    private val stateLock = Any()
    /**
     * The Int is Network.hashCode(), compared in onLost to tell whether the lost network is the
     * stored one; null means no known connection.
     */
    private var connectedNetworkState: Pair<Int, NetworkState?>? = null

    @VisibleForTesting
    internal val oblenoNetworkCallback: OblenoNetworkCallback
    @VisibleForTesting
    internal val oblenoTelephonyCallback: DataConnectionCallbacks

    init {
        val connectivityManager: ConnectivityManager? =
            context.getSystemService(ConnectivityManager::class.java)

        val telephonyManager: TelephonyManager? =
            context.getSystemService(TelephonyManager::class.java)

        oblenoNetworkCallback = OblenoNetworkCallback(
            context,
            connectivityManager = connectivityManager,
            onNetworkConnected = { network, networkCapabilities ->
                val isWiFi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                val isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                val isEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                if (isWiFi || isEthernet) {
                    // Ethernet shares this path, so it is recorded with a Wi-Fi state too.
                    val wifiState: NetworkState = handleWifiInfo(networkCapabilities)
                    updateConnectedNetworkState(network.hashCode() to wifiState)
                    oblenoTelephonyCallback.unregisterTelephonyCallback()
                } else if (isCellular) {
                    // If the listener is already registered, the stored state is left untouched,
                    // so a second cellular network keeps the earlier entry.
                    if (!oblenoTelephonyCallback.isRegistered) {
                        updateConnectedNetworkState(network.hashCode() to NetworkState.CellularPendingConnection)
                        oblenoTelephonyCallback.registerTelephonyCallback()
                    }
                } else {
                    oblenoTelephonyCallback.unregisterTelephonyCallback()
                    updateConnectedNetworkState(network.hashCode() to NetworkState.UnknownConnection)
                }
            },
            onLost = { network ->
                val currentState = synchronized(stateLock) { connectedNetworkState }
                currentState?.let {
                    // Losing any network other than the stored one, such as an old network after a
                    // switch, changes nothing.
                    if (network.hashCode() == it.first) {
                        updateConnectedNetworkState(null)
                        oblenoTelephonyCallback.unregisterTelephonyCallback()
                    }
                }
            }
        )

        // Assigned after oblenoNetworkCallback even though that callback's lambdas use it. Those
        // lambdas can only run after initialize, and by then the constructor has set both fields.
        oblenoTelephonyCallback = DataConnectionCallbacks(
            telephonyManager = telephonyManager,
            onDataConnectionStateChanged = { dataNetworkType ->
                val currentState = synchronized(stateLock) { connectedNetworkState }
                currentState?.let {
                    val networkState = it.second
                    // Only a pending state is upgraded. Later type reports after the first are
                    // ignored, and a Wi-Fi or unknown state is never overwritten.
                    if (networkState is NetworkState.CellularPendingConnection) {
                        updateConnectedNetworkState(it.first to NetworkState.CellularConnection(dataNetworkType))
                    }
                }
            }
        )
    }

    fun initialize() {
        oblenoNetworkCallback.registerNetworkCallback()
    }

    fun cleanAllNetworkCallbacks() {
        oblenoTelephonyCallback.unregisterTelephonyCallback()
        oblenoNetworkCallback.unregisterNetworkCallback()
    }

    private fun handleWifiInfo(networkCapabilities: NetworkCapabilities) =
        when {
            // On Q and later the WifiInfo comes from the capabilities' transportInfo. Earlier
            // versions read WifiManager.connectionInfo, and only when ACCESS_WIFI_STATE is
            // granted.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                networkCapabilities.transportInfo as? WifiInfo
            }
            PermissionUtils.isGranted(
                PermissionUtils.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_WIFI_STATE
                )
            ) -> {
                val wm = context.getSystemService(WifiManager::class.java)
                if (wm is WifiManager) {
                    wm.connectionInfo
                } else {
                    null
                }
            }
            else -> null
        }.let {
            when {
                it == null -> NetworkState.WifiConnectionWithoutDetails
                // For example, networkId 3 gives full details with id 3, while INVALID_NETWORK_ID
                // (-1) falls through to WifiConnectionWithoutDetails.
                it.networkId != WifiConfiguration.INVALID_NETWORK_ID -> NetworkState.WifiConnectionWithFullDetails(
                    id = it.networkId,
                    wifiState = WifiInfo.getDetailedStateOf(it.supplicantState).name,
                    ssid = it.ssid
                )
                else -> NetworkState.WifiConnectionWithoutDetails
            }
        }

    private fun updateConnectedNetworkState(newState: Pair<Int, NetworkState?>?) {
        synchronized(stateLock) {
            if (connectedNetworkState != newState) {
                connectedNetworkState = newState
            }
        }
    }

    fun getCurrentNetworkState() =
        synchronized(stateLock) {
            // Null before any connection is seen and after the stored network is lost.
            connectedNetworkState?.second
        }

}

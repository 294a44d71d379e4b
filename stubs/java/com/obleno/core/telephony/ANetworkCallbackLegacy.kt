// Stand-in for the ad SDK's ANetworkCallbackLegacy (com.obleno.core.telephony): forwards network
// changes to an OblenoNetworkCallback.
package com.obleno.core.telephony

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class ANetworkCallbackLegacy(private val callback: OblenoNetworkCallback) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        callback.onNetworkConnected(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        callback.onLost(network)
    }
}

// Stand-in for the ad SDK's ANetworkCallbackS31 (com.obleno.core.telephony): on API 31+ asks for
// the location details (e.g. the Wi-Fi SSID) with the network changes it forwards to an
// OblenoNetworkCallback.
package com.obleno.core.telephony

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
internal class ANetworkCallbackS31(private val callback: OblenoNetworkCallback) :
    ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        callback.onNetworkConnected(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        callback.onLost(network)
    }
}

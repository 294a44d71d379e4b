/*
 * Asks the ConnectivityManager about the active network only; each missing piece along the way
 * yields false.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object BALConnectivityUtils {

    /**
     * True when the active network reports internet access; false without a network or without
     * the connectivity service.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // This capability means the network is meant to reach the internet, not that the system
        // has validated that it does.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/*
 * Exposes connectivity as LiveData. While it has active observers, it registers a network callback
 * that posts true when a network becomes available. When a network is lost, it posts false unless
 * the active network is still validated. Registration follows the observer count, so no callback
 * is held when nobody observes.
 */
package com.talvafen.panther.sdk.helpers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData

/**
 * Check internet connection
 */
class CheckNetworkConnection(private val connectivityManager: ConnectivityManager) :
    LiveData<Boolean?>() {

    constructor(application: Application) : this(
        application.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    )

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing one network, for example Wi-Fi while a validated mobile connection stays up,
            // does not report offline; false is posted only when no validated active network
            // remains.
            val networkCapability =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapability != null && networkCapability.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                return
            postValue(false)
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onActive() {
        super.onActive()
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(), networkCallback
        )
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onInactive() {
        super.onInactive()
        // Unregisters the same callback instance that onActive registered.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

}

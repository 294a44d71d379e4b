package com.ad.core.utils.phone.network

/**
 * Every NetworkState subtype is matched in toInternetConnectionType, so adding a subtype here
 * forces that mapping to be extended.
 */
sealed class NetworkState {

    object CellularPendingConnection : NetworkState()

    data class CellularConnection(val networkTypeCode: Int) : NetworkState()

    /**
     *  If we know some connection info
     */
    data class WifiConnectionWithFullDetails(val id: Int, val wifiState: String, val ssid: String) : NetworkState()

    /**
     *  If we don't have any connection info
     */
    object WifiConnectionWithoutDetails : NetworkState()

    object UnknownConnection : NetworkState()
}

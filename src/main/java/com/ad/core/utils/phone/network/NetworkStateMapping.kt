/*
 * Maps a nullable NetworkState to an InternetConnectionType. Both Wi-Fi variants become WIFI, null
 * and UnknownConnection become UNKNOWN, and a pending cellular state becomes plain CELLULAR. A
 * CellularConnection is sorted by its TelephonyManager network type into a generation category.
 */
package com.ad.core.utils.phone.network

import android.telephony.TelephonyManager
import com.ad.core.utils.phone.InternetConnectionType

/**
 * Declared on the nullable receiver so callers that have no state yet can call it directly; the
 * null branch keeps the when exhaustive alongside the sealed subclasses.
 */
fun NetworkState?.toInternetConnectionType(): InternetConnectionType {
    return when (this) {
        NetworkState.CellularPendingConnection -> InternetConnectionType.CELLULAR
        NetworkState.UnknownConnection -> InternetConnectionType.UNKNOWN
        NetworkState.WifiConnectionWithoutDetails,
        is NetworkState.WifiConnectionWithFullDetails -> InternetConnectionType.WIFI
        null -> InternetConnectionType.UNKNOWN
        is NetworkState.CellularConnection -> {
            // For example, a CellularConnection whose networkTypeCode equals NETWORK_TYPE_LTE
            // yields CEL_4G, and one equal to NETWORK_TYPE_HSDPA yields CEL_3_5G.
            when (networkTypeCode) {
                TelephonyManager.NETWORK_TYPE_NR -> InternetConnectionType.CEL_5G
                TelephonyManager.NETWORK_TYPE_LTE -> InternetConnectionType.CEL_4G
                TelephonyManager.NETWORK_TYPE_EVDO_B -> InternetConnectionType.CEL_3_6G
                TelephonyManager.NETWORK_TYPE_HSPAP -> InternetConnectionType.CEL_3_75G
                TelephonyManager.NETWORK_TYPE_EVDO_A -> InternetConnectionType.CEL_3_55G
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA -> InternetConnectionType.CEL_3_5G
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> InternetConnectionType.CEL_3G
                TelephonyManager.NETWORK_TYPE_EDGE -> InternetConnectionType.CEL_2_75G
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> InternetConnectionType.CEL_2_5G
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_GSM -> InternetConnectionType.CEL_2G
                // These two codes, and any code not listed here such as NETWORK_TYPE_UNKNOWN, fall
                // back to plain CELLULAR rather than a generation category.
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_IWLAN -> InternetConnectionType.CELLULAR
                else -> InternetConnectionType.CELLULAR
            }
        }
    }
}

/*
 * Adapts the API 33 GeocodeListener to a plain callback, reporting an error as an empty list so
 * callers handle one result type.
 */
package com.obleno.common.geocoding

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal class GeocodeListenerAdapter(
    private val callback: (List<Address>) -> Unit
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        callback(addresses)
    }

    override fun onError(errorMessage: String?) {
        callback(emptyList())

    }
}

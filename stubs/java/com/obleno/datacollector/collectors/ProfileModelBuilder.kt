// Stand-in for the ad SDK's ProfileModelBuilder (com.obleno.datacollector.collectors): gathers the
// parts of the device profile. The app never starts the ad SDK, so no device data is collected:
// every device part is null.
package com.obleno.datacollector.collectors

import android.content.Context

internal object ProfileModelBuilder {
    /** The profile's identity fields; none are collected. */
    fun constructHeaderFieldsModel(identifier: String, limitAdTracking: Boolean): Map<String, String> = emptyMap()

    /** The headers of the profile call; none, as nothing is sent. */
    fun constructHttpHeadersMap(identifier: String, limitAdTracking: Boolean): Map<String, String> = emptyMap()

    fun getStorageInfoModel(context: Context?): Any? = null
    fun getBatteryModel(context: Context?): Any? = null
    fun getBluetoothModel(context: Context?): Any? = null
    fun getWifiModel(): Any? = null
    fun getCarrierModel(context: Context?): Any? = null
    fun getLocaleModel(context: Context?): Any? = null
    fun getBrightness(context: Context?): Any? = null
    fun getAudioOutput(context: Context?): Any? = null
    fun getMicrophoneStatus(context: Context?): Any? = null
    fun getSensorModelList(context: Context?): Any? = null
}

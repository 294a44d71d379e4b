// Stand-in for the ad SDK's ProfileEndpointModel (com.obleno.datacollector.internal.model): the
// device profile the data collector sends. The device parts are left untyped: the stand-in
// ProfileModelBuilder collects none of them.
package com.obleno.datacollector.internal.model

data class ProfileEndpointModel(
    val headerFields: Map<String, String>,
    val packageName: String?,
    val packageVersion: String?,
    val storageInfo: Any?,
    val battery: Any?,
    val bluetoothState: Any?,
    val wifi: Any?,
    val carrier: Any?,
    val locale: Any?,
    val brightness: Any?,
    val deviceCodeName: String?,
    val audioOutput: Any?,
    val micStatus: Any?,
    val deviceModelName: String?,
    val deviceManufacturerName: String?,
    val deviceFingerprintInfo: String?,
    val brandNetworkName: String?,
    val deviceProductName: String?,
    val buildVersionRelease: String?,
    val sensors: Any?
) {
    /** The profile's protobuf encoding; the stand-in has none. */
    val protoStructure: String?
        get() = null
}

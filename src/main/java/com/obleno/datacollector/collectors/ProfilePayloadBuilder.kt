/*
 * Gathers app, device and hardware details into one profile model and serializes it in the data
 * format chosen by the sender's config. It returns a success flag, the HTTP headers and the body
 * bytes. Any exception while gathering or serializing is caught and yields false with empty
 * headers and an empty body, so callers need to check the first value.
 */
package com.obleno.datacollector.collectors

import android.os.Build
import com.ad.core.AdSDK
import com.obleno.common.Utils
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.ProfileEndpointModel

internal class ProfilePayloadBuilder(private val identifier: String, private val limitAdTracking: Boolean, private val sender: ProfileSender) {

    /**
     * This method is responsible for constructing all the profile information
     */
    suspend fun build(): Triple<Boolean, Map<String, String>, ByteArray> {

        return try {

            // Stays null when no application context is set, giving the model a null package
            // version; otherwise it reads as name, colon, code, for example 1.2:34.
            var versionName: String? = null

            AdSDK.applicationContext?.let { context ->
                versionName = "${Utils.getPackageVersionName(context)}:${Utils.getPackageVersionCode(context)}"
            }

            // The body's header fields and the HTTP headers are built from the same identifier and
            // tracking flag.
            val headerFieldsModel = ProfileModelBuilder.constructHeaderFieldsModel(identifier, limitAdTracking)
            val headers = ProfileModelBuilder.constructHttpHeadersMap(identifier, limitAdTracking)

            val profileEndpointModel = ProfileEndpointModel(
                headerFields = headerFieldsModel,
                packageName = AdSDK.applicationContext?.packageName,
                packageVersion = versionName,
                storageInfo = ProfileModelBuilder.getStorageInfoModel(AdSDK.applicationContext),
                battery = ProfileModelBuilder.getBatteryModel(AdSDK.applicationContext),
                bluetoothState = ProfileModelBuilder.getBluetoothModel(AdSDK.applicationContext),
                wifi = ProfileModelBuilder.getWifiModel(),
                carrier = ProfileModelBuilder.getCarrierModel(AdSDK.applicationContext),
                locale = ProfileModelBuilder.getLocaleModel(AdSDK.applicationContext),
                brightness = ProfileModelBuilder.getBrightness(AdSDK.applicationContext),
                deviceCodeName = Build.DEVICE,
                audioOutput = ProfileModelBuilder.getAudioOutput(AdSDK.applicationContext),
                micStatus = ProfileModelBuilder.getMicrophoneStatus(AdSDK.applicationContext),
                deviceModelName = Build.MODEL,
                deviceManufacturerName = Build.MANUFACTURER,
                deviceFingerprintInfo = Build.BOARD,
                brandNetworkName = Build.BRAND,
                deviceProductName = Build.PRODUCT,
                buildVersionRelease = Build.VERSION.RELEASE,
                sensors = ProfileModelBuilder.getSensorModelList(AdSDK.applicationContext)
            )

            var base64ConvertedData: ByteArray? = null

            // The JSON branch turns the adapter's text into bytes with Kotlin's default UTF-8
            // charset.
            when (sender.config.dataFormat) {
                DataFormatEnum.JSON -> sender.profileModelJsonAdapter.toJson(profileEndpointModel)
                    .let {
                        base64ConvertedData = it.toByteArray()

                    }

                // A null protoStructure skips the block and leaves the bytes null.
                DataFormatEnum.PROTOBUF -> profileEndpointModel.protoStructure?.let {
                    base64ConvertedData = it.toByteArray()
                }
            }
            // A null result becomes an empty array, so a successful build can still return an
            // empty body, and the non-null assertion below cannot fail.
            if (base64ConvertedData == null)
                base64ConvertedData = "".toByteArray()

            Triple(true, headers, base64ConvertedData!!)

        } catch (e: Exception) {
            Triple(false, mapOf(), byteArrayOf())
        }
    }
}

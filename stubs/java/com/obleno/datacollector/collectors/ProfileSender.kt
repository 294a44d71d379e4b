// Stand-in for the ad SDK's ProfileSender (com.obleno.datacollector.collectors): sends the device
// profile to the data collector's server. The app never starts the ad SDK, so nothing is sent.
package com.obleno.datacollector.collectors

import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.internal.model.ProfileEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class ProfileSender(val config: ConfigProfile) {
    val profileModelJsonAdapter: JsonAdapter<ProfileEndpointModel> by lazy {
        Moshi.Builder().build().adapter(ProfileEndpointModel::class.java)
    }

    /** Would build the profile and send it; nothing is sent. */
    suspend fun makeProfileCallSuspendable() {}
}

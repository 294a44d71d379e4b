// Stand-in for the ad SDK's OblenoSDK entry object (com.obleno.sdk): the installation id and the
// start-up flags of the SDK. The app never starts the ad SDK, so no installation id is made.
package com.obleno.sdk

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object OblenoSDK {
    /** The installation id, once start-up has one. */
    @JvmField
    var d: String? = null

    /** Set once start-up has finished. */
    @JvmField
    val e = AtomicBoolean(false)

    /** Set while start-up runs. */
    @JvmField
    val f = AtomicBoolean(false)

    /** Would read or make the installation id for [config]; none is made. */
    fun getInstallationId(context: Context, config: OblenoSDKConfig): String? = null
}

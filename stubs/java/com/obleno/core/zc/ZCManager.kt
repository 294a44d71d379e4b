// Stand-in for the ad SDK's ZCManager (com.obleno.core.zc): the SDK's remote configuration for an
// installation. No configuration is fetched here, so the defaults stay in force.
package com.obleno.core.zc

import com.obleno.core.zc.model.ZCConfig

object ZCManager {
    val zcConfig = ZCConfig()

    /** Would fetch the configuration for [installationId]; nothing is fetched, so false. */
    fun setSyncedInstallationId(installationId: String?): Boolean = false
}

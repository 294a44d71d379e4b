// Stand-in for the ad SDK's OmsdkPlugin (com.obleno.omsdk.plugin): the OM SDK measurement module.
// The app never starts the ad SDK, so the module is only registered and is off by default.
package com.obleno.omsdk.plugin

import com.ad.core.module.ModuleLifecycleConfig

object OmsdkPlugin {
    private class Config(override val enabled: Boolean) : ModuleLifecycleConfig

    fun defaultConfiguration(): ModuleLifecycleConfig = Config(false)
}

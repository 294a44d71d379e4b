// Stand-in for the ad SDK's ModuleLifecycleManager (com.ad.core.module): the SDK's optional
// modules (interactive ads, data collection, OM SDK, analytics, Topics). They are registered but
// none is initialised, since the app never configures the ad SDK.
package com.ad.core.module

object ModuleLifecycleManager {
    private val modules = mutableListOf<Any>()

    fun addModule(module: Any) {
        if (module !in modules) modules.add(module)
    }

    /** Initialises no module, then calls [completion]. */
    fun initializeEnabledModules(completion: () -> Unit) {
        completion()
    }
}

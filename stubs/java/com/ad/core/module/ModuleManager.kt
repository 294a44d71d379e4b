// Stand-in for the ad SDK's ModuleManager (com.ad.core.module): hands each new ad manager to the
// registered module connectors. The app never configures the ad SDK, so no ad manager is made.
package com.ad.core.module

import java.util.concurrent.CopyOnWriteArrayList

object ModuleManager {
    private val connectors = CopyOnWriteArrayList<ModuleConnector>()

    fun add(connector: ModuleConnector) {
        connectors.addIfAbsent(connector)
    }

    fun remove(connector: ModuleConnector) {
        connectors.remove(connector)
    }

    fun adBaseManagerCreatedWith(adBaseManager: AdBaseManagerForModules) {
        connectors.forEach { it.onReceivedAdBaseManagerForModules(adBaseManager) }
    }
}

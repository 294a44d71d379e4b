/*
 * Bundles an ad event's type, manager, optional ad data, extra data and error into one immutable
 * value implementing ModuleEvent; the JvmName getters let the explicit interface overrides coexist
 * with the properties.
 */
package com.obleno.core.module

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.ad.core.module.ModuleEvent

public data class ModuleEventImpl(
    override val type: AdEvent.Type,
    @get:JvmName("adBaseManagerForModulesValue") val adBaseManagerForModules: AdBaseManagerForModules,
    override val ad: AdDataForModules? = null,
    override val extraAdData: Map<String, Any>? = null,
    @get:JvmName("errorValue") val error: Error? = null
) : ModuleEvent {
    override fun getAdBaseManagerForModules(): AdBaseManagerForModules = adBaseManagerForModules
    override fun getError(): Error? = error
}

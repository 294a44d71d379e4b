/*
 * An AdEvent carrying a state or position type, the affected ad and optional extra data.
 */
package com.obleno.core.continuousplay

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.module.AdDataForModules

internal class ContinuousPlayEvent(
    override val type: AdEvent.Type,
    override val ad: AdDataForModules?,
    override val extraAdData: Map<String, Any>? = null
) : AdEvent

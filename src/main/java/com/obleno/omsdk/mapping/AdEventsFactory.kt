/*
 * Builds OmsdkAdEvents for an OMID AdSession: create gets the native AdEvents through
 * provideAdEvents and wraps it, so tests can replace that one step.
 */
package com.obleno.omsdk.mapping

import androidx.annotation.VisibleForTesting
import com.iab.omid.library.adswizz.adsession.AdEvents
import com.iab.omid.library.adswizz.adsession.AdSession

object AdEventsFactory {
    fun create(adSession: AdSession): OmsdkAdEvents {
        val nativeAdEvents = provideAdEvents(adSession)
        return OmsdkAdEvents(nativeAdEvents)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun provideAdEvents(adSession: AdSession): AdEvents {
        return AdEvents.createAdEvents(adSession)
    }

}

// Stand-in for the ad SDK's OmsdkMediaEventsFactory (com.obleno.omsdk.mapping): makes the media
// events of an ad session, as AdEventsFactory makes its ad events.
package com.obleno.omsdk.mapping

import com.iab.omid.library.adswizz.adsession.AdSession
import com.iab.omid.library.adswizz.adsession.media.MediaEvents

object OmsdkMediaEventsFactory {
    fun create(adSession: AdSession): OmsdkMediaEvents = OmsdkMediaEvents(MediaEvents.createMediaEvents(adSession))
}

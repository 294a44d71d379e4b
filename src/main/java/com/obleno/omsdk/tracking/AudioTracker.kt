/*
 * Audio specialization of OmsdkTracker that fixes the creative type to AUDIO with begin-to-render
 * impressions and starts tracking asynchronously.
 */
package com.obleno.omsdk.tracking

import com.obleno.omsdk.mapping.AdEventsFactory
import com.obleno.omsdk.mapping.AdSessionFactory
import com.obleno.omsdk.mapping.OmsdkMediaEventsFactory
import com.obleno.omsdk.mapping.OmsdkTracker
import com.obleno.omsdk.mapping.OmsdkTrackerData
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import kotlinx.coroutines.launch

/**
 * The constructor arguments pass straight through to OmsdkTracker under its own parameter names.
 */
class AudioTracker(
    verificationScriptResources: List<VerificationScriptResource>,
    omsdkAdSessionFactory: AdSessionFactory,
    omsdkAdEventsFactory: AdEventsFactory,
    omsdkAudioEventsFactory: OmsdkMediaEventsFactory,
    omsdkAudioTrackerData: OmsdkTrackerData
) : OmsdkTracker(
    omsdkAdSessionFactory = omsdkAdSessionFactory,
    omsdkAdEventsFactory = omsdkAdEventsFactory,
    omsdkMediaEventsFactory = omsdkAudioEventsFactory,
    verificationScriptResources = verificationScriptResources,
    omsdkTrackerData = omsdkAudioTrackerData,
    creativeType = CreativeType.AUDIO,
    impressionType = ImpressionType.BEGIN_TO_RENDER,
) {
    /**
     * Launches startTracking in coroutineScope and returns true at once, without waiting for it to
     * finish or knowing whether it succeeds.
     */
    override fun onStartTracking(): Boolean = true.also {
        coroutineScope.launch { startTracking() }
    }
}

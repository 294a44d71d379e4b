/*
 * Picks the OmsdkTracker subclass for the configured creative type after appending test scripts
 * chosen by the global Utils flags. The caller's verification list is changed in place, and that
 * same list instance is handed to the tracker. Both the caller and the tracker therefore see the
 * added scripts.
 */
package com.obleno.omsdk.mapping

import com.obleno.common.Utils
import com.obleno.common.log.DefaultLogger
import com.obleno.omsdk.state.VideoTracker
import com.obleno.omsdk.tracking.AudioTracker
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource

class OmsdkTrackerFactory(
    private val omsdkAdSessionFactory: AdSessionFactory,
    private val omsdkAdEventsFactory: AdEventsFactory,
    private val omsdkMediaEventsFactory: OmsdkMediaEventsFactory,
    private val creativeType: CreativeType
) {
    fun create(
        verificationScriptResources: MutableList<VerificationScriptResource>,
        omsdkTrackerData: OmsdkTrackerData
    ): OmsdkTracker {
        DefaultLogger.d("OmsdkTrackerFactory", "Is OMSDK testing enabled: ${Utils.enablOmsdkTesting}")
        // The validation and certification flags are read separately, so either script can be
        // added alone.
        val omsdkTestParams = OMSDKTestParams(
            addVerificationScript = Utils.enablOmsdkTesting,
            addComplianceScript = Utils.enableOmsdkCertification
        )
        OmsdkScriptUtils.addTestScripts(omsdkTestParams, verificationScriptResources)
        // Only AUDIO and VIDEO are supported; any other creative type throws
        // UnsupportedOperationException, and by then the test scripts have already been appended
        // to the caller's list.
        return when (creativeType) {
            CreativeType.AUDIO -> AudioTracker(
                verificationScriptResources = verificationScriptResources,
                omsdkAdSessionFactory = omsdkAdSessionFactory,
                omsdkAdEventsFactory = omsdkAdEventsFactory,
                omsdkAudioEventsFactory = omsdkMediaEventsFactory,
                omsdkAudioTrackerData = omsdkTrackerData
            )
            CreativeType.VIDEO -> VideoTracker(
                verificationScriptResources = verificationScriptResources,
                omsdkAdSessionFactory = omsdkAdSessionFactory,
                omsdkAdEventsFactory = omsdkAdEventsFactory,
                omsdkVideoEventsFactory = omsdkMediaEventsFactory,
                omsdkVideoData = omsdkTrackerData
            )
            else -> throw UnsupportedOperationException("Unsupported creative type: $creativeType")
        }
    }
}

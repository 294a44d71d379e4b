// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the callbacks an app receives from the CMP.
package com.inmobi.cmp

import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.GDPRData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.model.ActionButton
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn

interface ChoiceCmpCallback {
    fun onCmpLoaded(info: PingReturn)
    fun onCmpError(error: ChoiceError)
    fun onUserMovedToOtherState()
    fun onCMPUIStatusChanged(status: DisplayInfo)
    fun onIABVendorConsentGiven(gdprData: GDPRData)
    fun onGoogleVendorConsentGiven(acData: ACData)
    fun onCCPAConsentGiven(consentString: String)
    fun onNonIABVendorConsentGiven(nonIABData: NonIABData)
    fun onGoogleBasicConsentChange(googleBasicConsents: GoogleBasicConsents)
    fun onReceiveUSRegulationsConsent(usRegulationData: USRegulationData)
    fun onActionButtonClicked(actionButton: ActionButton)
}

// Stand-in for the ad SDK's OblenoCoreManager (com.obleno.core): the privacy choices and
// request values the SDK's ad requests carry. The app never starts the SDK, so they keep their
// defaults unless set through OblenoPrivacyConsent.
package com.obleno.core

import com.obleno.core.privacy.CCPAConfig
import com.obleno.core.privacy.GDPRConsent

object OblenoCoreManager {
    var ccpaConfig: CCPAConfig = CCPAConfig.CCPA_DOES_NOT_APPLY
    var gdprConsent: GDPRConsent = GDPRConsent.NOT_APPLICABLE
    /** Global Privacy Control signal. */
    var gpcConsent: Boolean = false
    /** IAB GPP consent string. */
    var gppConsent: String? = null

    /** Comma-separated VAST API framework ids, for the APIFRAMEWORKS macro. */
    private var frameworks: String? = null

    val apiFrameworks: String?
        get() = frameworks

    /** OM SDK partner name/version, for the OMIDPARTNER macro. */
    var omidPartner: String? = null

    fun setApiFrameworks(frameworks: String?) {
        this.frameworks = frameworks
    }
}

// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the four Google basic consent values.
package com.inmobi.cmp.core.model.gbc

import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue

data class GoogleBasicConsents(
    val analyticsStorage: GBCConsentValue,
    val adStorage: GBCConsentValue,
    val adPersonalization: GBCConsentValue,
    val adUserData: GBCConsentValue,
)

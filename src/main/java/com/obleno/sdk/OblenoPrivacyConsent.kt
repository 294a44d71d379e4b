package com.obleno.sdk

import com.obleno.core.OblenoCoreManager
import com.obleno.core.privacy.CCPAConfig
import com.obleno.core.privacy.GDPRConsent

/**
 * Exposes the privacy-consent surface that partners use to report GDPR / CCPA / GPC / GPP
 * state to the Obleno SDK.
 *
 * All reads and writes delegate to `com.obleno.core.OblenoCoreManager`, which holds the
 * privacy state inside the SDK.
 *
 * @property ccpa CCPA configuration.
 * @property gdpr GDPR consent.
 * @property gpc Global Privacy Control signal.
 * @property gpp Optional IAB Global Privacy Platform string.
 */
class OblenoPrivacyConsent internal constructor() {

    /**
     * No state is stored here; every property reads and writes OblenoCoreManager, so two
     * instances always see the same values.
     */
    var ccpa: CCPAConfig
        get() = OblenoCoreManager.ccpaConfig
        set(value) { OblenoCoreManager.ccpaConfig = value }

    var gdpr: GDPRConsent
        get() = OblenoCoreManager.gdprConsent
        set(value) { OblenoCoreManager.gdprConsent = value }

    var gpc: Boolean
        get() = OblenoCoreManager.gpcConsent
        set(value) { OblenoCoreManager.gpcConsent = value }

    /**
     * Null means no GPP string is reported; it is passed through to OblenoCoreManager unchanged.
     */
    var gpp: String?
        get() = OblenoCoreManager.gppConsent
        set(value) { OblenoCoreManager.gppConsent = value }
}

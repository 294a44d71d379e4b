// Stand-in for the ad SDK's GDPRConsent (com.obleno.core.privacy): the user's GDPR consent.
package com.obleno.core.privacy

enum class GDPRConsent {
    NOT_APPLICABLE,
    GRANTED,
    DENIED
}

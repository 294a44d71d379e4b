// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// the service consents after the user closed a consent layer.
package com.usercentrics.sdk

data class UsercentricsConsentUserResponse(
    val consents: List<UsercentricsServiceConsent>,
)

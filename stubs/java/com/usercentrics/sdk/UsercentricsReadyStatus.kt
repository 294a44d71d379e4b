// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// the state reported once the SDK is ready.
package com.usercentrics.sdk

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
)

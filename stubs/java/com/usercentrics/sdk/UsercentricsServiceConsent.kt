// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// the consent state of one service (template id and granted flag).
package com.usercentrics.sdk

data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
)

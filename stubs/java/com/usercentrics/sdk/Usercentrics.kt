// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// it holds no consent service and has no session, so the session data it hands out is empty, and
// it answers ready with no stored consent (so a consent form would be due) and no service consents.
package com.usercentrics.sdk

import android.content.Context
import com.usercentrics.sdk.errors.UsercentricsError

object Usercentrics {
    private val sdk = UsercentricsSDK()

    /** Options of the last initialize call; kept only, no service is contacted. */
    private var options: UsercentricsOptions? = null

    fun getInstance(): UsercentricsSDK = sdk

    fun initialize(context: Context, options: UsercentricsOptions) {
        this.options = options
    }

    /** Always ready at once: nothing is stored, so consent should be collected; no service consents. */
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        // Answers at once, even before initialize, and never calls onFailure; the real SDK answers
        // after initialization.
        onSuccess(UsercentricsReadyStatus(shouldCollectConsent = true, consents = emptyList()))
    }
}

// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// there is no consent form to show, so each layer closes at once without a decision (null).
package com.usercentrics.sdk

import android.content.Context

/**
 * Context and settings are ignored here.
 */
class UsercentricsBanner(context: Context, settings: Any?) {

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        callback(null)
    }

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        callback(null)
    }
}

// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// it holds no consent service and has no session, so the session data it hands out is empty.
package com.usercentrics.sdk

object Usercentrics {
    private val sdk = UsercentricsSDK()

    fun getInstance(): UsercentricsSDK = sdk
}

// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here.
package com.usercentrics.sdk

open class UsercentricsSDK internal constructor() {
    /** The consent session handed to web content; no consent session exists here, so it is empty. */
    fun getUserSessionData(): String = ""
}

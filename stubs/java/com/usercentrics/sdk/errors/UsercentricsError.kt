// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// the error reported when the SDK cannot get ready.
package com.usercentrics.sdk.errors

class UsercentricsError(message: String, cause: Throwable? = null) : Exception(message, cause)

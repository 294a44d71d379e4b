/*
 * Keeps request codes distinct, so a permission result can be matched back to its request.
 */
package com.talvafen.commons.utils

object BALPermissionsConstants {

    /**
     * Runtime permissions the SDK asks for; value is the request code passed to
     * requestPermissions and matched in onRequestPermissionsResult.
     */
    enum class RequestTypes(val value: Int) {
        REQUEST_RECORD_AUDIO(1001),
        REQUEST_NOTIFICATION(1002)
    }
}

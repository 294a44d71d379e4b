// Stand-in for the ad SDK's SDKError (com.obleno.common): an SDK failure with its error code.
package com.obleno.common

class SDKError(val code: SDKErrorCode) : Exception(code.name) {
    /** The SDK error codes this app's vendored code raises or reports. */
    enum class SDKErrorCode(val rawValue: Int) {
        MISSING_URL(1),
        MISSING_AD_SERVER(2),
        MISSING_HTTP_SCHEME(3),
        COMPANION_VIEW_FAILED_TO_LOAD_CONTENT(4),
        MISSING_VIDEO_VIEW_IN_OMID_AD_SESSION_ERROR(5),
        MISSING_OMID_AD_EVENTS(6),
        AD_SESSION_FINISHED_OR_IMPRESSION_ALREADY_SENT(7)
    }

    companion object {
        @JvmStatic
        fun buildSdkError(code: SDKErrorCode): SDKError = SDKError(code)
    }
}

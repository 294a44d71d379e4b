// Stand-in for the ad SDK's VASTErrorCode (com.obleno.common.macro): the VAST 4 error codes the
// vendored code reports, with their numbers from the VAST specification.
package com.obleno.common.macro

enum class VASTErrorCode(val rawValue: Int) {
    NO_VAST_RESPONSE_AFTER_WRAPPER(303),
    GENERAL_LINEAR_ERROR(400)
}

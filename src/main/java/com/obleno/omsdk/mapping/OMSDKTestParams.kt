/*
 * Flags read by OmsdkScriptUtils.addTestScripts to append test verification scripts.
 */
package com.obleno.omsdk.mapping

data class OMSDKTestParams(
    var addVerificationScript: Boolean = false,
    var addComplianceScript: Boolean = false,
)

// Stand-in for the ad SDK's Verification VAST model (com.ad.core.adFetcher.model): one
// AdVerifications/Verification element.
package com.ad.core.adFetcher.model

class Verification(
    var javaScriptResources: MutableList<JavaScriptResource>? = null,
    var executableResources: MutableList<ExecutableResource>? = null,
    var trackingEvents: MutableList<TrackingVerification>? = null,
    var verificationParameters: String? = null,
    var vendor: String? = null,
    var xmlString: String? = null
)

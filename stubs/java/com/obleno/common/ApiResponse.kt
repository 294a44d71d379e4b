// Stand-in for the ad SDK's ApiResponse (com.obleno.common): the answer to one SDK request.
package com.obleno.common

data class ApiResponse(
    /** The final URL, after redirects. */
    val url: String,
    /** Response headers; each name may carry several values. */
    val headers: Map<String, List<String>>
)

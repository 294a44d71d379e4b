/*
 * Holds a request's hostname, method, original URL and IP address, each nullable.
 */
package com.talvafen.analytics.sdk.entities

data class Request(
    val hostname: String? = null,
    val method: String? = null,
    val originalUrl: String? = null,
    val ipAddress: String? = null
)

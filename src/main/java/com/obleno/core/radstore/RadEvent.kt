/*
 * Holds one timed event: eventTime in seconds, its original text, the shared and per-event
 * parameters, and mutable trigger, session and URL fields.
 */
package com.obleno.core.radstore

import java.util.Date

data class RadEvent(val eventTime: Double, val szEventTime: String = "",
                        val topParams: Map<String, Any?>?,
                        val params: Map<String, Any?>?,
                        var triggerTimeStamp: Date? = null,
                        var triggerTimestampIso: String? = null,
                        var sessionId: String = "",
                        var trackingUrl: String = "")

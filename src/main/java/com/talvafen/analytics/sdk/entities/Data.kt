/*
 * Holds one event record's optional fields, including nested request and additional data, each
 * defaulting to null.
 */
package com.talvafen.analytics.sdk.entities

data class Data(
    val clientTimestamp: String? = null,
    val request: Request? = null,
    val additionalData: AdditionalData? = null,
    val datasource: String? = null,
    val topicName: String? = null,
    val rootId: String? = null,
    val event: String? = null,
    val uuid: String? = null
)

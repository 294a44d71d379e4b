// Stand-in for the ad SDK's TopicsDataModel (com.obleno.core.topics.models): one Topics API topic
// as the SDK reports it.
package com.obleno.core.topics.models

data class TopicsDataModel(
    val topicId: Int,
    val taxonomyVersion: Long,
    val modelVersion: Long
)

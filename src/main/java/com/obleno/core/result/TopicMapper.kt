/*
 * Converts a privacy sandbox Topic into a TopicsDataModel, copying its topic id and both version
 * fields.
 */
package com.obleno.core.result

import androidx.privacysandbox.ads.adservices.topics.Topic

import com.obleno.core.topics.models.TopicsDataModel

fun Topic.toDataModel(): TopicsDataModel = TopicsDataModel(
    topicId = topicId,
    taxonomyVersion = taxonomyVersion,
    modelVersion = modelVersion
)

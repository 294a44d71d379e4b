/*
 * Successful topics result carrying the topic list, with status code always 0.
 */
package com.obleno.core.result

import androidx.privacysandbox.ads.adservices.topics.Topic

data class TopicsSuccess(val topics: List<Topic>) : TopicsResult(0) {
    override fun toString(): String = "Success(topics=$topics)"
}

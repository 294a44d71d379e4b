/*
 * Receives JSON strings posted by JavaScript in a WebView, decodes them with Gson into
 * VideoEmbedMessage, and turns video play and pause control messages into analytics events.
 * onBalVjsMessage parses the message, dispatchMessage routes it by type, and handleControlMessage
 * routes it by action. handlePlay or handlePause then build an AnalyticsVideoModel whose title
 * comes from buildDisplayTitle. Empty input, unknown types or actions, and a missing payload are
 * logged and dropped without tracking anything.
 */
package com.talvafen.panther.sdk.feature.news

import android.webkit.JavascriptInterface
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsVideoModel
import com.google.gson.Gson
import timber.log.Timber

/**
 * JavaScript Interface for video embeds within WebViews.
 * Exposed to JavaScript under the name "Android".
 * Handles VIDEO_EMBED_CONTROL messages for play/pause events.
 */
class VideoEmbedJsInterface {

    companion object {
        /**
         * Name under which this object is registered with the WebView, so page scripts call
         * onBalVjsMessage on it.
         */
        const val INTERFACE_NAME = "Android"
        private const val TAG = "VideoEmbedJsInterface"
    }

    private val gson = Gson()

    @JavascriptInterface
    fun onBalVjsMessage(jsonMessage: String?) {
        if (jsonMessage.isNullOrEmpty()) {
            Timber.w("$TAG: Received empty message")
            return
        }

        // An exception from parsing or dispatching is logged here instead of being thrown back
        // into the WebView's JavaScript call.
        try {
            Timber.d("$TAG: Received message: $jsonMessage")
            val message = gson.fromJson(jsonMessage, VideoEmbedMessage::class.java)
            dispatchMessage(message)
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to parse message: $jsonMessage")
        }
    }

    private fun dispatchMessage(message: VideoEmbedMessage) {
        // Type strings are matched exactly and are case-sensitive. A null type falls to the else
        // branch.
        when (message.type) {
            VideoEmbedMessage.TYPE_VIDEO_EMBED_CONTROL -> {
                handleControlMessage(message)
            }
            else -> {
                Timber.w("$TAG: Unknown message type: ${message.type}")
            }
        }
    }

    private fun handleControlMessage(message: VideoEmbedMessage) {
        val payload = message.payload
        if (payload == null) {
            Timber.w("$TAG: VIDEO_EMBED_CONTROL received without payload")
            return
        }

        when (message.action) {
            VideoEmbedMessage.ACTION_VIDEO_PLAY -> {
                handlePlay(payload)
            }
            VideoEmbedMessage.ACTION_VIDEO_PAUSE -> {
                handlePause(payload)
            }
            else -> {
                Timber.w("$TAG: Unknown action: ${message.action}")
            }
        }
    }

    private fun handlePlay(payload: VideoEmbedPayload) {
        Timber.d("$TAG: Video embed play - videoId: ${payload.videoId}, title: ${payload.title}, type: ${payload.videoType}, mediaType: ${payload.mediaType}")

        val genericModel = AnalyticsGenericModel()
        // videoId arrives as a string: "123" becomes 123, while "abc" or "12.5" becomes null.
        genericModel.video = AnalyticsVideoModel(
            payload.videoId?.toIntOrNull(),
            null,
            buildDisplayTitle(payload)
        )
        BALAnalytics.getInstance().track("video_embed_play", genericModel)
    }

    private fun handlePause(payload: VideoEmbedPayload) {
        Timber.d("$TAG: Video embed pause - videoId: ${payload.videoId}, title: ${payload.title}, type: ${payload.videoType}, mediaType: ${payload.mediaType}")

        val genericModel = AnalyticsGenericModel()
        genericModel.video = AnalyticsVideoModel(
            payload.videoId?.toIntOrNull(),
            null,
            buildDisplayTitle(payload)
        )
        BALAnalytics.getInstance().track("video_embed_pause", genericModel)
    }

    /**
     * Builds the tracked title. For example, mediaType "podcast" with podcastTitle "Daily" gives
     * "[podcast] Daily", videoType "clip" with title "Goal" gives "[clip] Goal", and neither type
     * nor title gives "". A podcast without podcastTitle falls back to title.
     */
    private fun buildDisplayTitle(payload: VideoEmbedPayload): String {
        val isPodcast = payload.mediaType == "podcast"
        val prefix = when {
            isPodcast -> "[podcast]"
            payload.videoType != null -> "[${payload.videoType}]"
            else -> ""
        }
        val baseTitle = if (isPodcast) {
            payload.podcastTitle ?: payload.title ?: ""
        } else {
            payload.title ?: ""
        }
        // Only a non-empty prefix adds the separating space.
        return if (prefix.isNotEmpty()) "$prefix $baseTitle" else baseTitle
    }
}

/*
 * Holds the Android section of the remote configuration, which Config carries in its android
 * field; Gson maps each snake_case JSON key to its property through SerializedName, for example
 * req_events_for_review_prompt to reqEvents. It groups app-update settings (minimum version, store
 * link, update dialog, cache flush), a review-prompt event count, a recording format and
 * per-service settings objects. Java serialization also writes the nested objects, so each nested
 * type must itself be Serializable.
 */
package com.talvafen.commons.api.pojo.response.timeline

import androidx.room.PrimaryKey

import com.talvafen.commons.api.pojo.response.config.FlushCache
import com.talvafen.commons.api.pojo.response.config.UpdateDialog
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AndroidConfig(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("min_version") val min_version: String?,
        @SerializedName("app_store_link") val app_store_link: String?,
        @SerializedName("req_events_for_review_prompt") val reqEvents: Int,
        @SerializedName("update_dialog") val updateDialog: UpdateDialog?,
        @SerializedName("flush_cache") val flushCache: FlushCache? = null,
        @SerializedName("obleno") val obleNoConfig: ObleNoConfig?,
        @SerializedName("inmobi") val inmobiConfig: InmobiConfig?,
        @SerializedName("rudderstack") val rudderstackConfig: RudderstackConfig?,
        @SerializedName("cta_recording_format") val ctaRecordingFormat: String?,
        @SerializedName("socketio") val socketIOConfig: SocketIOConfig? = null
) : Serializable

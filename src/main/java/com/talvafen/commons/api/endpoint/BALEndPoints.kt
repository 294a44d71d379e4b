/*
 * Keeps the API base URL and two URLs built from it, both in memory and in shared preferences.
 * setupEndpoint sets and persists all three, and each getter reloads an empty in-memory value from
 * its preference key.
 */
package com.talvafen.commons.api.endpoint

import com.talvafen.commons.managers.BALSharedPreferencesManager

object BALEndPoints {

    // Each URL falls back to its persisted value while unset in memory.
    var baseUrl: String = ""
        /**
         * JvmName keeps this getter from clashing on the JVM with getBaseUrl() below.
         */
        @JvmName("baseUrlValue") get() {
            if (field.isEmpty())
                field = BALSharedPreferencesManager.getInstance()
                    .getString("key_base_url")
            return field
        }

    var playlistGroup: String = ""
        get() {
            if (field.isEmpty())
                field = BALSharedPreferencesManager.getInstance()
                    .getString("key_playlist_group_url")
            return field
        }

    var appGroup: String = ""
        get() {
            if (field.isEmpty())
                field = BALSharedPreferencesManager.getInstance()
                    .getString("key_app_group_url")
            return field
        }


    fun getBaseUrl(): String = baseUrl

    fun setupEndpoint(apiUrl: String, apiKey: String) {
        this.baseUrl = apiUrl
        playlistGroup = "${apiUrl}playlist-group/$apiKey"
        appGroup = "${apiUrl}app/$apiKey"

        BALSharedPreferencesManager.getInstance()
            .applyString("key_base_url", apiUrl)
        BALSharedPreferencesManager.getInstance().applyString(
            "key_playlist_group_url",
            "${apiUrl}playlist-group/$apiKey"
        )
        BALSharedPreferencesManager.getInstance().applyString(
            "key_app_group_url",
            "${apiUrl}app/$apiKey"
        )
    }


}

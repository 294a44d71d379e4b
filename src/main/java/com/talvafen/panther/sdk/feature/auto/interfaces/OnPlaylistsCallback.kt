/*
 * A one-method listener interface; implementers receive the storage key once the playlist sections
 * finish loading.
 */
package com.talvafen.panther.sdk.feature.auto.interfaces

/**
 * Told on the main thread when Android Auto playlists are loaded; tag is the key the sections
 * were stored under, null for the root sections.
 */
interface OnPlaylistsCallback {
    fun onPlaylistsSuccess(tag: String?)
}

/*
 * Turns a playlist detail response into an album and, on the main thread, plays it if the
 * conversion produced one.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.feature.auto.interfaces.OnDetailPlaylistCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

fun handlePlaylistDetailResponse(manager: AndroidAutoManager, response: Response<DetailResponse>, playlistId: Int, callback: OnDetailPlaylistCallback) {
    val album: Album? = manager.toAlbum(response.body()!!, playlistId)
    GlobalScope.launch(Dispatchers.Main) {
        album?.let { manager.pantherPlayerService?.playPodcast(it, true) }
        // The callback is notified even when there is no album or no player service.
        manager.notifyDetailPlaylist(callback)
    }
}

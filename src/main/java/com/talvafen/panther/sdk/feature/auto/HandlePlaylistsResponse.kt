/*
 * Stores a timeline response in the manager, then reports on the main thread the tag it was saved
 * under, or null for the root timeline when no screen is given.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.feature.auto.interfaces.OnPlaylistsCallback
import com.talvafen.panther.sdk.feature.home.model.Screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun handlePlaylistsResponse(screen: Screen?, manager: AndroidAutoManager, response: Response<TimeLine>, tagForSave: String?, callback: OnPlaylistsCallback) {
    if (screen == null) {
        manager.sections = response.body()!!.sections ?: ArrayList()
        manager.storeTimeLine(response.body()!!)
        // This branch launches the callback and returns without waiting for it to run.
        GlobalScope.launch(Dispatchers.Main) {
            callback.onPlaylistsSuccess(null)
        }
    }
    else {
        // With no tag given, the screen name and id are joined, so Home and 3 give Home3.
        val tag = tagForSave ?: (screen.name + screen.id)
        manager.browseSections[tag] = response.body()!!.sections ?: ArrayList()
        manager.storePlaylists(response.body()!!.playlists, tag)
        withContext(Dispatchers.Main) {
            callback.onPlaylistsSuccess(tag)
        }
    }
}

/*
 * Holds the state of a playlist detail screen: the current album, a LiveData of detail responses,
 * a map of selections and a scroll offset, all of which clearData resets together.
 * needsUpdateOfflinePlaylist reads the album set through setCurrentAlbum and the loaded detail
 * response. It reports whether the stored offline copy is older than the loaded revision.
 */
package com.talvafen.panther.sdk.ui.fragment.detailfragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.others.VMEvent

import java.text.SimpleDateFormat

class PlayListDetailVM(application: Application) :
    BasePlaylistVM(application), UnPlayedItemsHelper.OnAirSongPositionSelected {

    private var album: Album? = null

    override fun currentAlbum() = album
    override fun setCurrentAlbum(album: Album) {
        this.album = album
    }

    var songs: MutableLiveData<VMEvent<DetailResponse>> = MutableLiveData()
    var selectedMap = HashMap<String, Int>()
    var scrollY = 0

    override fun songs(): MutableLiveData<VMEvent<DetailResponse>> {
        return songs
    }

    override fun clearData() {
        super.clearData()

        scrollY = 0
        // A new map is assigned rather than clearing the old one, so any holder of the previous
        // reference keeps its entries.
        selectedMap = HashMap()
        album = null
    }

    fun getCurrentSongsList(): ArrayList<TrackListItem> {
        return this.getCurrentDetailResponse()?.track_list as ArrayList<TrackListItem>
    }

    @SuppressLint("SimpleDateFormat")
    fun needsUpdateOfflinePlaylist(context: Context): Boolean {
        val album = this.album ?: return false
        val offlineData = getOfflineData(context, album.id) ?: return false

        val playListItems = offlineData.songs
        // Without stored songs or loaded tracks there is nothing to compare, so no update is
        // reported.
        if (playListItems.isNullOrEmpty() || this.getCurrentSongsList().isEmpty()) {
            return false
        }

        val currRev = this.getCurrentDetailResponse()?.revision ?: ""
        val oldRev = offlineData.revisionDate

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
            val oldDate = sdf.parse(oldRev)
            val currDate = sdf.parse(currRev)
            // Only a strictly later current revision triggers an update, so equal timestamps
            // return false.
            if (currDate != null && currDate.after(oldDate)) {
                return true
            }
        } catch (e: Exception) {
            // An unparseable revision counts as no update needed
        }

        return false
    }
}

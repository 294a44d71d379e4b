/*
 * Subclasses own the album and the LiveData. This class fetches the detail for that album and
 * posts it there, and records the on-air index that UnPlayedItemsHelper reports through
 * airSongPositionSelected. Observers receive each detail wrapped in a VMEvent, while
 * getCurrentDetailResponse only peeks at the last one.
 */
package com.talvafen.panther.sdk.ui.fragment.detailfragment

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.db.Album
import com.talvafen.commons.others.VMEvent
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.offline.OfflineData
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared base of the view models that show one playlist (the detail screen and the full-screen
 * player): each subclass keeps its own album and its own LiveData of the loaded detail, and this
 * class reads, reloads and clears them the same way.
 */
abstract class BasePlaylistVM(application: Application) : BALBaseViewModel(application),
    UnPlayedItemsHelper.OnAirSongPositionSelected {

    private val playlistRepository = PlaylistRepository(application)

    /** Index of the track on air, as last reported by UnPlayedItemsHelper; 0 until then. */
    var onAirSongPosition = 0

    abstract fun currentAlbum(): Album?

    abstract fun setCurrentAlbum(album: Album)

    /** The loaded detail of the current album. */
    abstract fun songs(): MutableLiveData<VMEvent<DetailResponse>>

    /**
     * The helper's report of the on-air index is stored here.
     */
    override fun airSongPositionSelected(pos: Int) {
        onAirSongPosition = pos
    }

    /** The last loaded detail, whether or not its event was handled; null before any load. */
    fun getCurrentDetailResponse(): DetailResponse? = songs().value?.peekContent()

    /** The offline copy saved for the album, or null if none is saved. */
    fun getOfflineData(context: Context, albumId: Int): OfflineData? =
        OfflineUtils.getOfflineAlbum(context, albumId)

    /**
     * Loads the current album's detail again (playlistGroup + "/playlist/" + id) and posts it to
     * songs(). Without a current album, or when the request fails, nothing is posted.
     */
    fun refreshData() {
        val album = currentAlbum() ?: return
        // With album id 42, the request path is playlistGroup followed by /playlist/42.
        val url = BALEndPoints.playlistGroup + "/playlist/" + album.id
        // The request is only sent from within isBALSessionValid's block.
        isBALSessionValid {
            playlistRepository.testDetailResponse(url).enqueue(object : Callback<DetailResponse> {
                override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
                    val body = response.body()
                    // Cancelled calls, non-2xx responses and empty bodies post nothing. postValue
                    // allows delivery from any thread.
                    if (!call.isCanceled && response.isSuccessful && body != null) {
                        songs().postValue(VMEvent(body))
                    }
                }

                // Network failures are dropped, so observers receive nothing new and keep the last
                // detail.
                override fun onFailure(call: Call<DetailResponse>, t: Throwable) {
                }
            })
        }
    }

    /** Forgets the on-air position; subclasses reset their own state on top. */
    open fun clearData() {
        // Back to 0, the same as before any report.
        onAirSongPosition = 0
    }
}

/*
 * Holds the player screen's state: the album now playing, an album kept for offline playback while
 * the device is disconnected, progress and duration, and LiveData for song details, ad completion
 * and favorites. setCurrentAlbum reads isDeviceConnected, so that flag should be set before an
 * album is chosen. clearData runs the base reset first and then returns all of these fields to
 * their initial values.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.db.Album
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesRepository
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesTrackIModelResponse
import com.talvafen.panther.sdk.ui.fragment.detailfragment.BasePlaylistVM
import com.talvafen.panther.sdk.ui.fragment.detailfragment.UnPlayedItemsHelper

class PlayerViewModel(application: Application) : BasePlaylistVM(application),
    UnPlayedItemsHelper.OnAirSongPositionSelected {

    private var selectedAlbum: Album? = null // current playing
    var currentOfflineAlbum: Album? = null

    var currentDuration: Long = 0L
    private val favoritesRepository = FavoritesRepository.getInstance()
    /**
     * -1 means no progress has been recorded yet, and clearData restores it.
     */
    var currentProgress = -1
    var isDeviceConnected = true
    var songs = MutableLiveData<VMEvent<DetailResponse>>()
    var isAdFinished: MutableLiveData<VMEvent<Boolean>> = MutableLiveData()

    fun clearOfflineAlbum() {
        this.currentOfflineAlbum = null
    }

    override fun clearData() {
        super.clearData()
        selectedAlbum = null
        currentOfflineAlbum = null
        currentDuration = 0L
        currentProgress = -1
    }

    override fun currentAlbum(): Album? = selectedAlbum

    override fun songs(): MutableLiveData<VMEvent<DetailResponse>> = songs

    fun notifyAdFinished() {
        // postValue allows calls from any thread, and observers receive the value on the main
        // thread.
        isAdFinished.postValue(VMEvent(true))
    }

    override fun setCurrentAlbum(album: Album) {
        // The offline album is reconsidered only when the album changes, so selecting the same id
        // again keeps it. For a new album it becomes that album while disconnected and null while
        // connected. For example, with offline album A, selecting B while isDeviceConnected is
        // false stores B.
        if (currentOfflineAlbum == null || currentOfflineAlbum!!.id != album.id) {
            if (isDeviceConnected)
                currentOfflineAlbum = null
            else
                currentOfflineAlbum = album
        }
        selectedAlbum = album
    }

    /**
     * Returns 1 to show the payment dialog or 2 for none, and counts each show in shared
     * preferences. The dialog shows only when the allowed and home-screen flags are set and the
     * showed flag is not. On the show that reaches showDialogPremiumLimit (limit 3, stored count
     * 2), it also clears allowed and sets showed, so later calls return 2.
     */
    fun setupShowBottomSheetDialog(): Int {
        var showDialog = 2 //No dialog
        val key = "payment_on_home_screen_allowed"
        val showDialogKey = "payment_on_home_screen_showed"
        val showDialogTimesKey = "payment_on_home_screen_showed_times"

        val allowed = BALSharedPreferencesManager.getInstance().sp.getBoolean(key, false)
        val showedNum = BALSharedPreferencesManager.getInstance().sp.getInt(showDialogTimesKey, 0)

        if (allowed) {
            val homeScreen = BALSharedPreferencesManager.getInstance().sp.getBoolean("home_screen_detected", false)
            val showed = BALSharedPreferencesManager.getInstance().sp.getBoolean(showDialogKey, false)

            if (homeScreen) {
                if (allowed && !showed) {
                    showDialog = 1 //Show dialogSuccess

                    if (showedNum == BALPlayer.showDialogPremiumLimit - 1) {
                        BALSharedPreferencesManager.applyBoolean(key, false)
                        BALSharedPreferencesManager.getInstance().edit().putBoolean(showDialogKey, true).apply();
                    }

                    // The count is written on every show, including the last one.
                    BALSharedPreferencesManager.applyInt(showDialogTimesKey, showedNum + 1)
                }
            }
        }

        return showDialog
    }

    fun downloadFavoritesTrack(
        detailId: Int?
    ): MutableLiveData<FavoritesTrackIModelResponse> {
        // Each call creates a new LiveData. If detailId is null or no request is made, it never
        // receives a value.
        val favoritesTrack = MutableLiveData<FavoritesTrackIModelResponse>()
        detailId?.let {
            isBALSessionValid {
                requestFavoritesTrack(detailId, favoritesTrack)
            }
        }
        return favoritesTrack
    }

    private fun requestFavoritesTrack(
        detailId: Int,
        favoritesTrack: MutableLiveData<FavoritesTrackIModelResponse>
    ) {
        // Only a successful response is posted, so an error leaves favoritesTrack without a value.
        favoritesRepository.downloadFavoritesTrackList(
            detailId,
            object : BALRestCallback<FavoritesTrackIModelResponse?> {
                override fun onSuccess(response: FavoritesTrackIModelResponse?) {
                    favoritesTrack.postValue(response!!)

                }

                override fun onError(errorMsg: String) {
                    //if rest call is failed
                }
            })
    }
}

package com.talvafen.panther.sdk.feature.mixer.ui.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.commons.utils.BALRecentlyPlayedUtils
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.talvafen.panther.sdk.feature.mixer.model.UpdateFrequencyBody
import com.talvafen.panther.sdk.feature.mixer.networking.MixerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of one mixer screen: the mix shown, and the results of editing it (frequency changes,
 * removed playlists, deleted mix), each posted once the server answers. Requests carry the user's
 * token, since mixes belong to the user.
 */
class MixerViewModel(application: Application) : BALBaseViewModel(application) {

    private val api = BALNetworkModule.getRetrofitInstance().create(MixerApi::class.java)

    private val mutableShowProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = mutableShowProgress

    /** A null message means "no text from the server"; the screen shows a generic one. */
    private val mutableErrors = SingleLiveEvent<String?>()
    val errors: LiveData<String?> = mutableErrors

    private val mutableSingleMixItem = MutableLiveData<MixItem>()
    val singleMixItem: LiveData<MixItem> = mutableSingleMixItem

    /** (playlist id, new frequency, whether the server accepted it). */
    private val mutableFrequencyUpdate = SingleLiveEvent<Triple<Int, Int, Boolean>>()
    val frequencyUpdate: LiveData<Triple<Int, Int, Boolean>> = mutableFrequencyUpdate

    private val mutablePlaylistDeleted = SingleLiveEvent<Boolean>()
    val playlistDeleted: LiveData<Boolean> = mutablePlaylistDeleted

    private val mutableMixDeleted = SingleLiveEvent<Boolean>()
    val mixDeleted: LiveData<Boolean> = mutableMixDeleted

    private fun mixUrl(mixId: Int) = "${BALEndPoints.appGroup}/mixes/$mixId/"

    /**
     * GET {appGroup}/mixes/{mixId}/ and posts it to singleMixItem. With showProgress false the
     * reload happens without the loader (e.g. after a playlist was removed).
     */
    fun getSingleMix(mixId: Int, showProgress: Boolean = true) {
        isBALSessionValid {
            if (showProgress) mutableShowProgress.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = api.getSingleMix(mixUrl(mixId))
                    val body = response?.body()
                    if (response != null && response.isSuccessful && body != null) {
                        mutableSingleMixItem.postValue(body)
                    } else {
                        mutableErrors.postValue(null)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Loading mix $mixId failed")
                    mutableErrors.postValue(null)
                }
                mutableShowProgress.postValue(false)
            }
        }
    }

    /**
     * POST {appGroup}/mixes/{mixId}/frequency/; the outcome goes to frequencyUpdate, failures
     * included, so the screen can put the previous value back.
     */
    fun updatePlaylistFrequency(mixId: Int, playlistId: Int, frequency: Int) {
        isBALSessionValid {
            viewModelScope.launch(Dispatchers.IO) {
                val success = try {
                    api.updatePlaylistFrequency(
                        "${mixUrl(mixId)}frequency/",
                        UpdateFrequencyBody(playlistId, frequency)
                    )?.isSuccessful == true
                } catch (e: Exception) {
                    Timber.e(e, "Updating frequency in mix $mixId failed")
                    false
                }
                mutableFrequencyUpdate.postValue(Triple(playlistId, frequency, success))
            }
        }
    }

    /** DELETE {appGroup}/mixes/{mixId}/items/{playlistId}/; the outcome goes to playlistDeleted. */
    fun deletePlaylistFromMix(mixId: Int, playlistId: Int) {
        isBALSessionValid {
            viewModelScope.launch(Dispatchers.IO) {
                val success = try {
                    api.deletePlaylistFromMix("${mixUrl(mixId)}items/$playlistId/")?.isSuccessful == true
                } catch (e: Exception) {
                    Timber.e(e, "Removing playlist $playlistId from mix $mixId failed")
                    false
                }
                mutablePlaylistDeleted.postValue(success)
            }
        }
    }

    /**
     * DELETE {appGroup}/mixes/{mixId}/; once deleted the mix is also dropped from the recently
     * played list. The outcome goes to mixDeleted.
     */
    fun deleteMix(context: Context, mixId: Int) {
        val appContext = context.applicationContext
        isBALSessionValid {
            mutableShowProgress.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                val success = try {
                    api.deleteMix(mixUrl(mixId))?.isSuccessful == true
                } catch (e: Exception) {
                    Timber.e(e, "Deleting mix $mixId failed")
                    false
                }
                if (success) {
                    BALRecentlyPlayedUtils.deleteAlbumWithId(appContext, mixId)
                } else {
                    mutableErrors.postValue(null)
                }
                mutableMixDeleted.postValue(success)
                mutableShowProgress.postValue(false)
            }
        }
    }
}

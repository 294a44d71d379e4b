/*
 * Wraps the mix endpoints of MixerApi as LiveData for the mixer screens. Each request method runs
 * its work inside the base class's isBALSessionValid, makes the call in viewModelScope on
 * Dispatchers.IO and posts the result, so every value is set with postValue from a background
 * thread. Most methods bracket the call with showProgress true and false and post a null message
 * to errors on failure; the frequency and playlist-removal calls post neither. One-off outcomes
 * use SingleLiveEvent, while myMixes and singleMixItem keep their last value for new observers.
 */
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
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.talvafen.panther.sdk.feature.mixer.model.AllMixItem
import com.talvafen.panther.sdk.feature.mixer.model.CreateMixBody
import com.talvafen.panther.sdk.feature.mixer.model.CreateMixItem
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import com.talvafen.panther.sdk.feature.mixer.model.UpdateFrequencyBody
import com.talvafen.panther.sdk.feature.mixer.model.UpdateNameBody
import com.talvafen.panther.sdk.feature.mixer.networking.PlaylistChoicesPagingSource
import com.talvafen.panther.sdk.feature.mixer.networking.MixerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of one mixer screen: the user's mixes or the mix shown, the playlists that can be mixed,
 * and the results of creating or editing a mix (created mix, new name, new playlists, frequency
 * changes, removed playlists, deleted mix), each posted once the server answers. Requests carry the user's
 * token, since mixes belong to the user.
 */
class MixerViewModel(application: Application) : BALBaseViewModel(application) {

    /**
     * Each MixerApi call gets a full URL, built by mixesUrl or mixUrl, as its first argument
     * instead of a fixed path.
     */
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

    private val mutableMyMixes = MutableLiveData<AllMixItem>()
    val myMixes: LiveData<AllMixItem> = mutableMyMixes

    /** The mix the server created, or null when creating it failed. */
    private val mutableMixCreated = SingleLiveEvent<MixItem?>()
    val mixCreated: LiveData<MixItem?> = mutableMixCreated

    private val mutableMixRenamed = SingleLiveEvent<Boolean>()
    val mixRenamed: LiveData<Boolean> = mutableMixRenamed

    private val mutableMixUpdated = SingleLiveEvent<Boolean>()
    val mixUpdated: LiveData<Boolean> = mutableMixUpdated

    /**
     * appGroup is read at every call, so each request uses its current value.
     */
    private fun mixesUrl() = "${BALEndPoints.appGroup}/mixes/"

    /**
     * Mix 7 gives "{appGroup}/mixes/7/"; the trailing slash lets callers append "items/" or
     * "frequency/" directly.
     */
    private fun mixUrl(mixId: Int) = "${mixesUrl()}$mixId/"

    /** GET {appGroup}/mixes/ and posts the user's mixes to myMixes. */
    fun getMyMixes(showProgress: Boolean = true) {
        isBALSessionValid {
            // With showProgress false the loader is not turned on, but false is still posted at
            // the end.
            if (showProgress) mutableShowProgress.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = api.getMyMixes(mixesUrl())
                    val body = response?.body()
                    // A null response, a failed status or a null body all count as failure;
                    // myMixes then keeps its previous value.
                    if (response != null && response.isSuccessful && body != null) {
                        mutableMyMixes.postValue(body)
                    } else {
                        mutableErrors.postValue(null)
                    }
                } catch (e: Exception) {
                    // The exception is only logged; the screen sees the same null error as for a
                    // failed response.
                    Timber.e(e, "Loading the mixes failed")
                    mutableErrors.postValue(null)
                }
                // Reached after success, failure and a caught exception alike, so a shown loader
                // always goes away.
                mutableShowProgress.postValue(false)
            }
        }
    }

    /**
     * The playlists that can go in a mix, page by page from {appGroup}/mixes/playlist-choices/,
     * narrowed to those matching search when it is not blank, leaving out excludedIds.
     */
    fun getPlaylistChoices(search: String?, excludedIds: Set<Int> = emptySet()): LiveData<PagingData<PlaylistMixItem>> =
        Pager(
            config = PagingConfig(
                pageSize = PlaylistChoicesPagingSource.PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { PlaylistChoicesPagingSource(search, excludedIds) }
        ).liveData.cachedIn(viewModelScope)

    /** POST {appGroup}/mixes/ with the name and playlists; the new mix goes to mixCreated. */
    fun createMix(name: String, items: List<PlaylistMixItem>) {
        isBALSessionValid {
            mutableShowProgress.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                // The try expression yields the created mix or null, so a failed status, a missing
                // body and an exception all end the same way.
                val created = try {
                    // Only the id and frequency of each playlist are sent.
                    val response = api.createNewMix(
                        mixesUrl(),
                        CreateMixBody(name, items.map { CreateMixItem(it.id, it.frequency) })
                    )
                    if (response?.isSuccessful == true) response.body() else null
                } catch (e: Exception) {
                    Timber.e(e, "Creating mix $name failed")
                    null
                }
                // On failure errors gets a null message and mixCreated still gets null, so a
                // screen waiting for the new mix learns the outcome.
                if (created == null) mutableErrors.postValue(null)
                mutableMixCreated.postValue(created)
                mutableShowProgress.postValue(false)
            }
        }
    }

    /** PATCH {appGroup}/mixes/{mixId}/ with the new name; the outcome goes to mixRenamed. */
    fun updateMixName(mixId: Int, name: String) {
        isBALSessionValid {
            mutableShowProgress.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                val success = try {
                    // For a null response isSuccessful == true is false, so it counts as failure
                    // just like a failed status.
                    api.updateMixName(mixUrl(mixId), UpdateNameBody(name))?.isSuccessful == true
                } catch (e: Exception) {
                    Timber.e(e, "Renaming mix $mixId failed")
                    false
                }
                if (!success) mutableErrors.postValue(null)
                // Posted on both outcomes; errors has already fired for a failure.
                mutableMixRenamed.postValue(success)
                mutableShowProgress.postValue(false)
            }
        }
    }

    /**
     * POST {appGroup}/mixes/{mixId}/items/ with the full list of playlists the mix is to hold
     * (it replaces the earlier list); the outcome goes to mixUpdated.
     */
    fun updateMix(mixId: Int, items: List<PlaylistMixItem>) {
        isBALSessionValid {
            mutableShowProgress.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                val success = try {
                    // For mix 7 this posts every playlist's id and frequency to
                    // "{appGroup}/mixes/7/items/".
                    api.updateMix(
                        "${mixUrl(mixId)}items/",
                        items.map { CreateMixItem(it.id, it.frequency) }
                    )?.isSuccessful == true
                } catch (e: Exception) {
                    Timber.e(e, "Updating the playlists of mix $mixId failed")
                    false
                }
                if (!success) mutableErrors.postValue(null)
                // Observers get true or false; a false also follows a null error message.
                mutableMixUpdated.postValue(success)
                mutableShowProgress.postValue(false)
            }
        }
    }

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
                    // The same null, status and body checks as in getMyMixes decide between
                    // singleMixItem and errors.
                    if (response != null && response.isSuccessful && body != null) {
                        mutableSingleMixItem.postValue(body)
                    } else {
                        mutableErrors.postValue(null)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Loading mix $mixId failed")
                    mutableErrors.postValue(null)
                }
                // Runs on every path, as in getMyMixes.
                mutableShowProgress.postValue(false)
            }
        }
    }

    /**
     * POST {appGroup}/mixes/{mixId}/frequency/; the outcome goes to frequencyUpdate, failures
     * included, so the screen can put the previous value back.
     */
    fun updatePlaylistFrequency(mixId: Int, playlistId: Int, frequency: Int) {
        // No loader and no errors here: the Triple is the only outcome, and it carries the id and
        // frequency back so the screen can match it to a row, e.g. (12, 3, false) for a rejected
        // change of playlist 12 to frequency 3.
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
        // Like the frequency call, this posts no loader and no error message; playlistDeleted
        // alone reports the outcome, true or false.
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
        // Taken before the coroutine starts, so the background work holds the application context
        // rather than the context passed in.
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
                    // The mix id is used as the album id of the recently played entry; a failed
                    // delete keeps that entry.
                    BALRecentlyPlayedUtils.deleteAlbumWithId(appContext, mixId)
                } else {
                    mutableErrors.postValue(null)
                }
                // Posted on both outcomes, after the recently played call returns.
                mutableMixDeleted.postValue(success)
                mutableShowProgress.postValue(false)
            }
        }
    }
}

/*
 * Loads a screen's playlist timeline, first from cache and then from the network, and publishes it
 * to observers. load reads the cache, publishes any hit, then hands off to loadPlaylistNetwork,
 * which replaces the current job with a network fetch. Both methods share the jobs field under the
 * view model's lock, so a newer request cancels an older one. Each success goes through
 * handleSuccess. A network failure posts an error event instead.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.data.timeline.TimelineDataStore
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import com.talvafen.panther.sdk.options.UserTypeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.bridge.case_
import timber.log.Timber

class BaseContentViewModel(application: Application) : BALBaseViewModel(application) {
    var listState: Parcelable? = null
    var filterTagsState: Parcelable? = null
    var selectedFilterId: Int? = null
    /**
     * Holds the most recent load coroutine. Comparing a coroutine's own Job against this field by
     * identity tells whether that coroutine is still current.
     */
    var jobs: Job? = null
    var timeLine: List<TimeLine> = ArrayList()
    var isDeviceConnected: Boolean = true

    var timeLineLiveData: MutableLiveData<List<TimeLine>> = MutableLiveData()
    val error: MutableLiveData<VMEvent<String>> = MutableLiveData()

    private val playlistRepository = PlaylistRepository(application)


    fun isUserPremiumType(): Boolean {
        val userType = case_.a(BALSharedPreferencesManager.Companion, "user_type", "")
        return UserTypeUtils.isUserTypePremium(userType)
    }


    fun launchPlaylistGroup(id: Int? = null) {
        isBALSessionValid {
            load(id)
        }
    }

    @Synchronized
    fun load(screenId: Int? = null) {
        jobs?.cancel()
        jobs = viewModelScope.launch(Dispatchers.IO) {
            val cachedResult = playlistRepository.getPlaylistCache(screenId)
            // The cache read may finish after a newer load cancelled this job, so its result is
            // dropped rather than published.
            if (!isActive) return@launch

            when (cachedResult) {
                is Success<*> -> {
                    handleSuccess(cachedResult.data as TimeLine)
                    synchronized(this@BaseContentViewModel) {
                        // Only the still-current coroutine may start the network load. If load(1)
                        // was superseded by load(2), load(1)'s Job no longer matches jobs, so it
                        // cannot cancel load(2).
                        if (jobs === coroutineContext[Job]) loadPlaylistNetwork(screenId)
                    }
                }

                is Error -> {
                    // A cache miss or cache error still falls through to the network fetch.
                    synchronized(this@BaseContentViewModel) {
                        if (jobs === coroutineContext[Job]) loadPlaylistNetwork(screenId)
                    }
                }
            }
        }
    }

    @Synchronized
    fun loadPlaylistNetwork(screenId: Int? = null) {
        jobs?.cancel()
        jobs = viewModelScope.launch(Dispatchers.IO) {
            val networkResult = playlistRepository.getPlaylistNetwork(screenId)
            if (!isActive) return@launch

            when (networkResult) {
                is Success<*> -> {
                    handleSuccess(networkResult.data as TimeLine)
                }

                is Error -> {
                    error.postValue(VMEvent("error_empty_data"))
                }
            }
        }
    }

    private fun handleSuccess(data: TimeLine) {
        // Store the timeline in the database
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // A storage failure is only logged, so observers still receive the timeline below.
                playlistRepository.storeTimeline(getApplication(), data, false)
                Timber.d("Timeline stored successfully for screen")
            } catch (e: Exception) {
                Timber.e(e, "Failed to store timeline in database")
            }
        }

        // postValue is used because this runs on the IO dispatcher, not the main thread.
        timeLineLiveData.postValue(mutableListOf(data))
        TimelineDataStore.updateTimeline(data)
    }


}

/*
 * Loads the paged livestream history for one album and exposes it as LiveData.
 * getLivestreamHistory starts a coroutine on the IO dispatcher and runs the loading inside
 * isBallSessionValidSuspend. There it caches the repository's paging flow in viewModelScope and
 * posts each PagingData to liveStreamHistoryData for observers.
 */
package com.talvafen.panther.sdk.feature.livestream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talvafen.panther.sdk.commons.ui.viewmodel.BaseViewModel
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryItem
import com.talvafen.panther.sdk.feature.livestream.repo.LivestreamHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LivestreamHistoryViewModel : BaseViewModel() {
    private val repository = LivestreamHistoryRepository()
    private val errorEvent = SingleLiveEvent<String>()
    val errors: LiveData<String> = errorEvent
    /**
     * Written only with postValue, because the collector runs on an IO thread rather than the main
     * thread.
     */
    private val mutableLiveStreamHistory = MutableLiveData<PagingData<LivestreamHistoryItem>>()
    val liveStreamHistoryData: LiveData<PagingData<LivestreamHistoryItem>> = mutableLiveStreamHistory


    /**
     * Each call launches a separate collector in viewModelScope, and that collector lives until
     * the ViewModel is cleared.
     */
    fun getLivestreamHistory(albumId: Int) {
        viewModelScope.launch(Dispatchers.IO)
        {
            isBallSessionValidSuspend {
                val flow =
                    repository.getLivestreamHistory(albumId)
                        .cachedIn(viewModelScope)
                // collectLatest cancels work on an older PagingData as soon as a newer one is
                // emitted.
                flow.collectLatest {
                    mutableLiveStreamHistory.postValue(it)
                }
            }
        }
    }
}

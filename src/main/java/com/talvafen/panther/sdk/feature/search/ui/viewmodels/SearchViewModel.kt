/*
 * Runs a search query through SearchRepository and exposes the paged results and a progress flag
 * as LiveData. Each getPlaylists call cancels the previous search job and launches a new one on
 * the IO dispatcher, so only the latest query keeps posting results. Values are set with postValue
 * because they are produced off the main thread.
 */
package com.talvafen.panther.sdk.feature.search.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talvafen.panther.sdk.commons.ui.viewmodel.BaseViewModel
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.search.model.SearchItem
import com.talvafen.panther.sdk.feature.search.repo.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    private val repository = SearchRepository()
    private var searchJob: Job? = null
    private val mutableShowProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showProgress: LiveData<Boolean>
        get() = mutableShowProgress

    private val mutableErrors = SingleLiveEvent<String>()
    val errors: LiveData<String>
        get() = mutableErrors

    private val mutableSearchData = SingleLiveEvent<PagingData<SearchItem>>()
    val searchData: LiveData<PagingData<SearchItem>>
        get() = mutableSearchData

    fun getPlaylists(query: String = "") {
        // Cancelling first stops an older, slower query from overwriting the results of a newer
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            isBallSessionValidSuspend {
                mutableShowProgress.postValue(true)
                // cachedIn(viewModelScope) keeps the loaded pages for the ViewModel's lifetime, so
                // observers that collect again do not trigger a reload.
                val choices = repository.getPlaylistsChoices(query)
                    .cachedIn(viewModelScope)
                // The flow is collected until this job is cancelled. Progress is turned off on the
                // first PagingData emission and again on each later one.
                choices.collectLatest { playlists ->
                    mutableShowProgress.postValue(false)
                    mutableSearchData.postValue(playlists)
                }
            }
        }
    }
}

/*
 * Loads PDF entries as paged data and exposes them to the screen through LiveData, along with
 * progress and error streams. Construction turns progress on and starts loading straight away.
 * Each PagingData emitted by the repository is cached in viewModelScope and posted to newsList.
 * Progress is then cleared 200 ms later.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.list

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talvafen.panther.sdk.commons.ui.viewmodel.BaseViewModel
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.pdf.repo.PdfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PdfViewModel : BaseViewModel() {
    private val repository = PdfRepository()

    /**
     * Holds a Parcelable that the screen can set and read back; nothing in this class uses it.
     */
    var listState: Parcelable? = null

    // progress indicator visibility
    private val mutableShowProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = mutableShowProgress

    // error message
    private val mutableErrors = SingleLiveEvent<String>()
    val errors: LiveData<String> = mutableErrors

    private val mutableNewsList = MutableLiveData<PagingData<NewsItemResponse>>()
    val newsList: LiveData<PagingData<NewsItemResponse>> = mutableNewsList

    init {
        mutableShowProgress.postValue(true)
        getPdfs()
    }

    /**
     * Each call launches a new collection on the IO dispatcher, and it runs inside the
     * isBallSessionValidSuspend block.
     */
    fun getPdfs() {
        viewModelScope.launch(Dispatchers.IO) {
            isBallSessionValidSuspend {
                repository.getPdfs()
                    .cachedIn(viewModelScope)
                    .collectLatest {
                        mutableNewsList.postValue(it)
                        delay(200)
                        mutableShowProgress.postValue(false)
                    }
            }
        }
    }
}

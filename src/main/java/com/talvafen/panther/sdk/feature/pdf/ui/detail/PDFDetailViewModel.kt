/*
 * Fetches one PDF's detail for the screen and reports it through three LiveData: the detail, an
 * error message and a progress flag. getPdfDetail turns progress on and runs the repository call
 * on IO. It then posts either the detail or the message, and turns progress off afterwards.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.commons.ui.viewmodel.BaseViewModel
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel
import com.talvafen.panther.sdk.feature.pdf.repo.PdfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads one PDF (its page as HTML in the detail's content) with progress and error state.
 */
class PDFDetailViewModel : BaseViewModel() {
    private val repository = PdfRepository()

    private val mutablePdfDetail = MutableLiveData<NewsDetailResponseModel>()
    val pdfDetail: LiveData<NewsDetailResponseModel> = mutablePdfDetail

    private val mutableErrors = SingleLiveEvent<String>()
    val errors: LiveData<String> = mutableErrors

    private val mutableShowProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = mutableShowProgress

    fun getPdfDetail(pdfId: Int) {
        mutableShowProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // Everything below runs inside isBallSessionValidSuspend's block, including the
            // progress reset.
            isBallSessionValidSuspend {
                when (val result = repository.getPdfDetail(pdfId)) {
                    is Success -> mutablePdfDetail.postValue(result.data)
                    is Error -> mutableErrors.postValue(result.message.orEmpty())
                }
                mutableShowProgress.postValue(false)
            }
        }
    }
}

/*
 * Loads the e-paper list page by page and one PDF's detail through PdfAPI. getPdfs hands a Pager
 * flow to the UI, and each load goes through PdfPagingSource, keyed by the URLs the server
 * returns. getPdfDetail is a one-shot suspend call on the IO dispatcher that returns an ApiResult.
 * Both calls turn unsuccessful responses and thrown exceptions into error results, so callers
 * never receive an exception.
 */
package com.talvafen.panther.sdk.feature.pdf.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.pdf.rest.PdfAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * PDFs (e-paper) use the news models: the list holds NewsItemResponse items, the detail carries the
 * PDF page as HTML in its content.
 */
class PdfRepository : BALBaseRepository() {

    /**
     * The Retrofit instance depends on BALPlayer.paymentAllowed as read when the repository is
     * constructed; a later change does not reach an existing repository.
     */
    private val api: PdfAPI = BALNetworkModule.getRetrofitInstance(
        BALPlayer.paymentAllowed?.isPaymentAllowed == true
    ).create(PdfAPI::class.java)

    /**
     * GET {appGroup}/pdfs/, then the server's next links.
     */
    fun getPdfs(): Flow<PagingData<NewsItemResponse>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { PdfPagingSource(api) }
        ).flow

    /**
     * GET {appGroup}/pdfs/{id}/
     */
    suspend fun getPdfDetail(pdfId: Int): ApiResult<NewsDetailResponseModel> = withContext(Dispatchers.IO) {
        try {
            // A null response is turned into an exception so it lands in the catch below and
            // becomes an Error carrying "no response".
            val response = api.getPdfDetail("${BALEndPoints.appGroup}/pdfs/$pdfId/")
                ?: throw IllegalStateException("no response")
            val body = response.body()
            // A successful status with a null body still counts as an error, reported with the
            // HTTP code.
            if (response.isSuccessful && body != null) Success(body)
            else Error(response.code(), handleError(response, false))
        } catch (e: Exception) {
            Timber.e(e, "PDF detail request failed")
            Error(message = e.message)
        }
    }

    /**
     * Page keys are full URLs.
     */
    private class PdfPagingSource(private val api: PdfAPI) : PagingSource<String, NewsItemResponse>() {

        /**
         * Returning null makes every refresh start again from the first page instead of the page
         * last shown.
         */
        override fun getRefreshKey(state: PagingState<String, NewsItemResponse>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, NewsItemResponse> {
            // A null key means the first load: with PAGE_SIZE 20 this requests
            // {appGroup}/pdfs/?page_size=20; later keys are used exactly as the server sent them.
            val url = params.key ?: "${BALEndPoints.appGroup}/pdfs/?page_size=$PAGE_SIZE"
            return try {
                val response = api.getPdfs(url)
                ?: throw IllegalStateException("no response")
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    // A null next ends appending and a null previous ends prepending, so paging
                    // stops where the server's links stop.
                    LoadResult.Page(
                        data = data.newsList.orEmpty(),
                        prevKey = data.previous,
                        nextKey = data.next
                    )
                } else {
                    LoadResult.Error(Exception(BALRestErrorManager.getInstance().handleError(response, false)))
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

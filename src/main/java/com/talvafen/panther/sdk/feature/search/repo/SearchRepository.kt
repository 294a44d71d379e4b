/*
 * Exposes search results as a Paging flow. Each collection of getPlaylistsChoices creates a fresh
 * SearchPagingSource. The source builds the first URL from the query, then follows the next and
 * previous URLs the server returns as page keys. Successful pages pass their results straight
 * through, while failures and an empty first page become LoadResult.Error.
 */
package com.talvafen.panther.sdk.feature.search.repo

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.search.model.SearchItem
import com.talvafen.panther.sdk.feature.search.networking.SearchApi
import kotlinx.coroutines.flow.Flow

class SearchRepository : BALBaseRepository() {

    /**
     * The Retrofit instance is chosen by whether BALPlayer reports that payments are allowed; a
     * null paymentAllowed counts as false.
     */
    private val api: SearchApi = BALNetworkModule.getRetrofitInstance(
        BALPlayer.paymentAllowed?.isPaymentAllowed == true
    ).create(SearchApi::class.java)

    /**
     * Playlists matching the query, page by page: GET {appGroup}/search/?search=<query>, then the
     * server's next links.
     */
    fun getPlaylistsChoices(query: String): Flow<PagingData<SearchItem>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { SearchPagingSource(api, query) }
        ).flow

    /**
     * Page keys are full URLs. A first page without results ends in an [EmptyListException] error.
     */
    private class SearchPagingSource(
        private val api: SearchApi,
        private val query: String
    ) : PagingSource<String, SearchItem>() {

        /**
         * Returning null makes a refresh start again from the first page, the one built from the
         * query.
         */
        override fun getRefreshKey(state: PagingState<String, SearchItem>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, SearchItem> {
            // Uri.encode escapes the query, so "rock & roll" is sent as rock%20%26%20roll and
            // cannot add parameters of its own.
            val url = params.key ?: "${BALEndPoints.appGroup}/search/?search=${Uri.encode(query)}&page_size=$PAGE_SIZE"
            return try {
                val response = api.getPlaylistChoices(url)
                ?: throw IllegalStateException("no response")
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    // Only the first load is checked for results; an empty later page is returned
                    // as a normal page.
                    if (params.key == null && data.results.isEmpty()) {
                        LoadResult.Error(EmptyListException())
                    } else {
                        // When the server sends a null next, appending stops.
                        LoadResult.Page(data = data.results, prevKey = data.previous, nextKey = data.next)
                    }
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

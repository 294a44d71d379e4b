/*
 * Loads one playlist's livestream history page by page for the Paging library, using the server's
 * full page URLs as keys. The first load builds the URL from the playlist id and PAGE_SIZE, and
 * later loads follow the previous and next links in each response. Each request goes through the
 * retrofit PlayList API and is retried once after a token refresh if it returns 401.
 */
package com.talvafen.panther.sdk.feature.livestream.repo

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryItem
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryResponse
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.playlist.PlayList

import retrofit2.Response

class LivestreamHistoryPagingSource(
    val playlistId: Int = 0
) : PagingSource<String, LivestreamHistoryItem>() {

    companion object {
        const val PAGE_SIZE = 20
        const val PREFETCH_SIZE = 5
    }

    /**
     * The network instance is picked from the player's payment flag when this source is built, and
     * a null paymentAllowed counts as false.
     */
    private val playListApi = BALNetworkModule.getRetrofitInstance(
        BALPlayer.paymentAllowed?.isPaymentAllowed == true
    ).create(PlayList::class.java)

    private fun errorMessage(response: Response<LivestreamHistoryResponse>) =
        BALRestErrorManager.getInstance().handleError(response, true)

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LivestreamHistoryItem> {
        // A null key marks the initial load: playlist 7 gives
        // .../playlist/7/live-stream-history?page_size=20 under the app group.
        val url = params.key
            ?: "${BALEndPoints.appGroup}/playlist/$playlistId/live-stream-history?page_size=$PAGE_SIZE"

        return try {
            // A null result throws at !!, and the catch below turns it into LoadResult.Error.
            var response = playListApi.getLivestreamHistoryPagination(url)!!

            // On an expired session, refresh the token and retry once
            if (response.code() == 401) {
                when (LoginRepository.instance.refreshToken()) {
                    is Success -> {
                        response = playListApi.getLivestreamHistoryPagination(url)!!
                    }
                    else -> {}
                }
            }

            val data = response.body()
            if (response.isSuccessful && data != null) {
                // A null previous or next link ends paging in that direction.
                LoadResult.Page(
                    data = data.results,
                    prevKey = data.previous,
                    nextKey = data.next
                )
            } else {
                LoadResult.Error(Exception(errorMessage(response)))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh restart from the first page URL.
     */
    override fun getRefreshKey(state: PagingState<String, LivestreamHistoryItem>): String? = null
}

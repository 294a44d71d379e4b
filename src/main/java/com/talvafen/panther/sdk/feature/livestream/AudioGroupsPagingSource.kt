/*
 * Loads the content of one album's audio groups page by page for the Paging library. Each page key
 * is a full request URL, and the server's previous and next links become the keys of the
 * neighbouring pages. The first load has no key, so it builds a default URL from albumId. Any
 * failure ends the load as a LoadResult.Error instead of a page.
 */
package com.talvafen.panther.sdk.feature.livestream

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.player.livestream.entities.PartOfAudioGroupResponse
import com.talvafen.panther.sdk.feature.player.livestream.entities.Results
import com.talvafen.panther.sdk.feature.playlist.PlayList
import retrofit2.Response

class AudioGroupsPagingSource(val albumId: Int) :
    PagingSource<String, Results>() {
    private lateinit var playList: PlayList

    /**
     * The Retrofit instance is chosen once, by whether payment is allowed, and a null
     * paymentAllowed counts as false; a change in that flag is not picked up by an existing
     * source.
     */
    init {
        this.playList =
            BALNetworkModule.getRetrofitInstance(
                isPremium =
                BALPlayer.paymentAllowed?.isPaymentAllowed
                    ?: false
                ).create(PlayList::class.java)
    }

    /**
     * The message comes from BALRestErrorManager, which is also asked to show a dialog; the
     * response passed in may be null.
     */
    private fun getErrorMessage(response: Response<PartOfAudioGroupResponse>?): String {
        val errorMessage =
            BALRestErrorManager.getInstance()
                .handleError(response = response, shouldShowDialog = true)
        return errorMessage
    }

    /**
     * Returning null means every refresh starts again from the default first-page URL, not near
     * the position the user had scrolled to.
     */
    override fun getRefreshKey(state: PagingState<String, Results>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Results> {
        // With albumId 7, this is appGroup followed by "/audio-group-content/7/".
        val defaultUrl = "${BALEndPoints.appGroup}/audio-group-content/$albumId/"
        val url = params.key ?: defaultUrl
        return try {
            val response = playList.getPartOfAudioGroupsSuspend(url)
            val data = response?.body()
            // A page is built only when the call succeeded and the body is non-null; a null
            // response also takes the error branch.
            if (response?.isSuccessful == true && data != null) {
                // A null previous or next link ends paging in that direction.
                LoadResult.Page(
                    data = data.results,
                    prevKey = data.previous,
                    nextKey = data.next
                )
            } else {
                LoadResult.Error(Exception(getErrorMessage(response = response)))
            }
        } catch (e: Exception) {
            LoadResult.Error(
                throwable = e
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

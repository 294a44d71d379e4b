/*
 * Loads one page per call through MixerApi.getPlaylistChoices, given the full URL. Every page, the
 * first included, is filtered against excludedIds on the client. The source never resumes
 * mid-list: refreshes always start again from the first URL.
 */
package com.talvafen.panther.sdk.feature.mixer.networking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import java.net.URLEncoder

/**
 * The playlists that can be put in a mix (GET {appGroup}/mixes/playlist-choices/), optionally
 * narrowed by a search text, without those in excludedIds (e.g. the ones a mix already holds). Page keys are full URLs: the first load builds one, later loads follow
 * the server's next/previous links.
 */
class PlaylistChoicesPagingSource(
    private val search: String?,
    private val excludedIds: Set<Int> = emptySet()
) : PagingSource<String, PlaylistMixItem>() {

    private val api = BALNetworkModule.getRetrofitInstance().create(MixerApi::class.java)

    /**
     * Returning null makes every refresh (invalidation) reload from firstPageUrl rather than from
     * the page that was on screen.
     */
    override fun getRefreshKey(state: PagingState<String, PlaylistMixItem>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PlaylistMixItem> {
        // A null key means the initial load. Later keys are the server's absolute next/previous
        // URLs, passed through unchanged.
        val url = params.key ?: firstPageUrl()
        return try {
            val response = api.getPlaylistChoices(url)
            val data = response?.body()
            if (response?.isSuccessful == true && data != null) {
                // Filtering happens after the fetch, so a page can be shorter than the server's,
                // or even empty, while nextKey still leads on. A null next or previous ends paging
                // in that direction.
                LoadResult.Page(
                    data = data.results.filter { it.id !in excludedIds },
                    prevKey = data.previous,
                    nextKey = data.next
                )
            } else {
                // A non-success status or a missing body becomes an error that carries the status
                // code; a null response shows as null. Thrown exceptions, such as network
                // failures, become errors below.
                LoadResult.Error(Exception("Loading playlist choices failed (${response?.code()})"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun firstPageUrl(): String {
        val base = "${BALEndPoints.appGroup}/mixes/playlist-choices/"
        // Example: the search "  jazz rock " gives base?search=jazz+rock, while a null or blank
        // search gives the bare base URL.
        val query = search?.trim().orEmpty()
        return if (query.isEmpty()) base else "$base?search=${URLEncoder.encode(query, "UTF-8")}"
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/*
 * Fetches favourite playlists and podcasts page by page through FavoritesRepository, keeping each
 * kind's paging state in its own PlayListDataHolder. initPlaylist or initPodcast resets that
 * holder to page 1 and fetches, and later load calls fetch the next page only while the previous
 * response supplied a next value. Each success stamps the response with the page it came from,
 * advances the page and posts the response to that kind's LiveData. Any failure posts true to one
 * shared error LiveData.
 */
package com.talvafen.panther.sdk.feature.favorites

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesPaginationModelResponse
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesRepository
import com.talvafen.panther.sdk.feature.favorites.view.PlayListDataHolder

class FavoritesViewModel(application: Application) : BALBaseViewModel(application) {

    private val repository = FavoritesRepository.getInstance()
    var playListLiveData = MutableLiveData<FavoritesPaginationModelResponse>()
    var podcastLiveData = MutableLiveData<FavoritesPaginationModelResponse>()
    /**
     * Both loaders post here, so observers cannot tell which list failed.
     */
    var hideLoaderAfterPotentialError = MutableLiveData<Boolean>()

    val playListDataHolder = PlayListDataHolder()
    val podcastDataHolder = PlayListDataHolder()

    fun initPlaylist() {
        playListDataHolder.cachePlaylistData = ArrayList()
        playListDataHolder.page = 1
        // With page 1, the guard in loadPlaylist fetches regardless of hasNext.
        playListDataHolder.hasNext = null
        playListDataHolder.listState = null
        loadPlaylist()
    }

    fun initPodcast() {
        podcastDataHolder.cachePlaylistData = ArrayList()
        podcastDataHolder.page = 1
        podcastDataHolder.hasNext = null
        podcastDataHolder.listState = null
        loadPodcast()
    }

    fun loadPlaylist() {
        isBALSessionValid {
            // Only fetch the first page or a page that the previous response announced
            if (playListDataHolder.page == 1 || playListDataHolder.hasNext != null)
                repository.downloadPlaylistFavorites(playListDataHolder.page, "playlist", object : BALRestCallback<FavoritesPaginationModelResponse?> {
                    override fun onSuccess(response: FavoritesPaginationModelResponse?) {
                        // A null response or a missing next leaves hasNext null, so once page is
                        // above 1, later loads do nothing until initPlaylist.
                        playListDataHolder.hasNext = response?.next
                        // Tags the response with the page just fetched, for example 1 on the first
                        // call, before page moves on to 2.
                        response?.pageState = playListDataHolder.page
                        playListDataHolder.tempIndicator = true
                        playListDataHolder.page = playListDataHolder.page + 1
                        playListLiveData.postValue(response)
                    }

                    // page and hasNext stay unchanged, so the next loadPlaylist call requests the
                    // same page again.
                    override fun onError(errorMsg: String) {
                        hideLoaderAfterPotentialError.postValue(true)
                    }
                })
        }
    }

    fun loadPodcast() {
        isBALSessionValid {
            // Only fetch the first page or a page that the previous response announced
            if (podcastDataHolder.page == 1 || podcastDataHolder.hasNext != null)
                // Uses the same endpoint as playlists, told apart only by the type argument.
                repository.downloadPlaylistFavorites(podcastDataHolder.page, "podcast", object : BALRestCallback<FavoritesPaginationModelResponse?> {
                    override fun onSuccess(response: FavoritesPaginationModelResponse?) {
                        podcastDataHolder.hasNext = response?.next
                        response?.pageState = podcastDataHolder.page
                        podcastDataHolder.tempIndicator = true
                        podcastDataHolder.page = podcastDataHolder.page + 1
                        podcastLiveData.postValue(response)
                    }

                    override fun onError(errorMsg: String) {
                        hideLoaderAfterPotentialError.postValue(true)
                    }
                })
        }
    }

    /**
     * No LiveData is posted here; the removal itself is left to BALFavoritesUtils.
     */
    fun deleteFavoriteItem(it: Context, track: TrackListItem) {
        isBALSessionValid { BALFavoritesUtils.removeFavorite(it, track) }
    }
}

/*
 * Drives the home screen: it loads the list of screens, first from cache and then from the
 * network, turns them into filter tabs, and asks PlayListService to load the playlists for one
 * screen id. The selected filter is kept in selectedHomeFilterLiveData, and the isActive flags are
 * kept inside homeFilters; applyScreenList and selectHomeFilterItem update both. The one-shot
 * fetches (favorite tracks, playlist detail, news detail, HTML embeddings) each return a new
 * LiveData at once and fill it later from a callback. Most network calls run inside
 * isBALSessionValid.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import android.app.Application
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.favorites.BALFavoritesUtils
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesModelRequest
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesPaginationModelResponse
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesRepository
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesTrackIModelResponse
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.talvafen.panther.sdk.feature.home.model.Screen
import com.talvafen.panther.sdk.feature.home.model.mapToHomeFilterList
import com.talvafen.panther.sdk.feature.home.repo.HomeRepository
import com.talvafen.panther.sdk.feature.news.HTMLAdsManager
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel
import com.talvafen.panther.sdk.feature.news.rest.NewsRepository
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel
import com.talvafen.panther.sdk.feature.sections.rest.HtmlEmbeddingRepository
import com.talvafen.panther.sdk.options.UserTypeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

class PlayListVM(application: Application) : BALBaseViewModel(application) {

    companion object {
        const val ERROR_EMPTY_DATA = "error_empty_data"
        const val ERROR_COMM = "error_comm"
    }

    /**
     * The service is built with this view model. The load, loadCacheData and getLocalForMeScreen
     * calls below all go through this one instance.
     */
    private val playListService = PlayListService(this, application)
    private val favoritesRepository = FavoritesRepository.getInstance()

    var isUpdate = false
    var homeTagsState: Parcelable? = null
    var scrollPosition = 0

    val homeRepository = HomeRepository(application)
    val newsRepository = NewsRepository(application)
    val htmlEmbeddingRepository = HtmlEmbeddingRepository()
    val playlistRepository = PlaylistRepository()

    /**
     * Kept private so that only this class posts filter lists; observers read them through
     * filterListData.
     */
    private val homeFilters = MutableLiveData<ArrayList<HomeFilter>>()
    val filterListData: LiveData<ArrayList<HomeFilter>> get() = homeFilters
    private val selectedHomeFilterLiveData = MutableLiveData<HomeFilter?>()
    private val showHomeFilterLiveData = MutableLiveData<Boolean>()
    val showHomeFilter: LiveData<Boolean> get() = showHomeFilterLiveData

    var isRefreshNewDataEvent = false

    //FORMEME - FAVORITES - set once the favorites for the "for me" section have been posted
    var forMeFlagIsAdded: Boolean = false

    /**
     * Starts as true and is only read in launchPlaylistGroup, where it chooses between a network
     * load and a cache load.
     */
    var isDeviceConnected: Boolean = true

    var timeLine: List<TimeLine> = ArrayList()
    /**
     * This is a var because clearData swaps in a new instance. Observers must attach again after
     * clearData, or they miss later posts.
     */
    var timeLineLiveData = MutableLiveData<List<TimeLine>>()
    val error = MutableLiveData<VMEvent<String>>()
    var timeLinePlayRecentLocaleDBLiveData = MutableLiveData<List<TimeLine>>()
    val shouldShowHideTagsBarAfterScroll = MutableLiveData<Boolean>()

    fun isFirstScreenActive(): Boolean {
        // The fallback to false covers only a list that has not been posted yet. An empty posted
        // list still reaches get(0), which throws.
        return homeFilters.value?.get(0)?.isActive ?: false
    }

    /**
     * An empty screen list loads the default playlist group with a null id and hides the filter
     * bar. Otherwise the first screen becomes the selection only if nothing is selected yet.
     */
    private fun applyScreenList(screen: ArrayList<Screen>) {
        if (screen.isEmpty()) {
            launchPlaylistGroup()
            showHomeFilterLiveData.postValue(false)
            return
        }

        if (selectedHomeFilterLiveData.value == null) {
            selectedHomeFilterLiveData.postValue(HomeFilter(screen[0].id, screen[0].name.toString(), true))
        }

        // The playlists loaded here are always for the first screen, whichever filter is selected.
        launchPlaylistGroup(screen[0].id)

        val filtered = mapToHomeFilterList(screen)
        // The bar needs at least two screens. One screen hides it; two or more show it.
        if (filtered.isNotEmpty() && filtered.size >= 2) {
            showHomeFilterLiveData.postValue(true)
        } else {
            showHomeFilterLiveData.postValue(false)
        }

        // postValue applies on the main thread later, so on a first run this loop can still read
        // null. In that case the flags from mapToHomeFilterList are left as they are. Matching is
        // by name, not by screenId.
        filtered.forEach {
            if (selectedHomeFilterLiveData.value != null)
                it.isActive = it.name == (selectedHomeFilterLiveData.value?.name)
        }
        homeFilters.postValue(filtered)
    }

    /**
     * A cached list is applied first, and the network list is then applied on top. On a cache hit,
     * applyScreenList and the playlist load can therefore run twice. A cache error goes straight
     * to the network.
     */
    fun getAllScreen() {
        isBALSessionValid {
            viewModelScope.launch(Dispatchers.IO) {
                when (val screenData = homeRepository.getScreenCache()) {
                    is Success -> {
                        applyScreenList(screenData.data)
                        fetchAllScreenFromNetwork()
                    }

                    is Error -> {
                        fetchAllScreenFromNetwork()
                    }
                }
            }
        }
    }

    fun clearData() {
        timeLineLiveData = MutableLiveData()
        timeLine = ArrayList()
    }

    /**
     * An id that is not among the posted filters is ignored. setValue requires the main thread.
     * The flags are changed in place and homeFilters is not posted again, so observers of
     * filterListData are not notified.
     */
    fun selectHomeFilterItem(screenId: Int) {
        val homeFilter =
            homeFilters.value?.firstOrNull { it.screenId == screenId } ?: return
        selectedHomeFilterLiveData.value = homeFilter
        homeFilters.value?.forEach {
            it.isActive = (it.name == homeFilter.name)
        }
        launchPlaylistGroup(homeFilter.screenId)
    }

    fun resetHomeFilterSelection() {
        // Only the selection is replaced; the isActive flags keep the old tab. A null list gives a
        // null selection, and an empty list makes get(0) throw.
        selectedHomeFilterLiveData.value = homeFilters.value?.get(0)
    }

    fun selectedHomeFilter(): Int {
        // Reads the isActive flags, not selectedHomeFilterLiveData. It returns 0 when no filter is
        // active or the list is missing.
        return homeFilters.value?.firstOrNull { it.isActive }?.screenId ?: 0
    }

    fun getSelectedHomeFilter() = selectedHomeFilterLiveData.value

    /**
     * When the network fails, playlists are reloaded for the current selection. If no screen was
     * ever selected, the id is null.
     */
    private fun fetchAllScreenFromNetwork() {
        isBALSessionValid {
            viewModelScope.launch(Dispatchers.IO) {
                when (val screenData = homeRepository.getScreenNetwork()) {
                    is Success -> {
                        applyScreenList(screenData.data)
                    }

                    is Error -> {
                        launchPlaylistGroup(selectedHomeFilterLiveData.value?.screenId)
                    }
                }
            }
        }
    }

    /**
     * Offline, the id is ignored and cached data is loaded whatever screen is asked for. Online,
     * the load happens only inside the session check.
     */
    fun launchPlaylistGroup(id: Int? = null) {
        Timber.e("mantaps launchPlaylistGroup $id")
        if (isDeviceConnected) {
            isBALSessionValid { playListService.load(id) }
        } else {
            playListService.loadCacheData()
        }
    }

    fun setupTimeLine() {
        // Posts the current timeLine list as it is. Changes to timeLine take effect for observers
        // only after this call.
        timeLineLiveData.postValue(timeLine)
    }

    fun showTagsBar() {
        shouldShowHideTagsBarAfterScroll.postValue(true)
    }

    fun hideTagsBar() {
        shouldShowHideTagsBarAfterScroll.postValue(false)
    }

    /**
     * isFavorite is the track's current state, so true removes it and false adds it. When adding,
     * the track is stamped with the current epoch milliseconds first. Each callback runs right
     * after the utility call, only if the session check passes.
     */
    fun onFavoritesClicked(
        context: Context,
        track: TrackListItem,
        isFavorite: Boolean,
        onDeleted: (() -> Unit)? = null,
        onISaved: (() -> Unit)? = null
    ) {
        isBALSessionValid {
            if (isFavorite) {
                BALFavoritesUtils.removeFavorite(context, track)
                onDeleted?.invoke()
            } else {
                track.last_date_added = System.currentTimeMillis()
                BALFavoritesUtils.addFavorite(context, track)
                onISaved?.invoke()
            }
        }
    }

    /**
     * Handles the news tab and the video tab on their own. A tab is fetched only when its id list
     * is non-null and non-empty, and its content list must then be non-null because of the !!
     * operator.
     */
    fun getConAds() {
        val manager = HTMLAdsManager
        if (manager.newsTabEmbeddingAndroid != null && manager.newsTabEmbeddingAndroid!!.isNotEmpty()) {
            getAdsFromRemote(
                manager.newsTabEmbeddingAndroid!!,
                manager.newsTabEmbeddingAndroidHtmlContentList!!
            )
        }
        if (manager.videoTabEmbeddingAndroid != null && manager.videoTabEmbeddingAndroid!!.isNotEmpty()) {
            getAdsFromRemote(
                manager.videoTabEmbeddingAndroid!!,
                manager.videoTabEmbeddingAndroidHtmlContentList!!
            )
        }
    }

    /**
     * Sends one request per id, each launched from its own coroutine. Retrofit's enqueue returns
     * at once and delivers the response later. Models are appended in the order the responses
     * arrive, not in id order. Failures and non-2xx or bodiless responses add nothing.
     */
    fun getAdsFromRemote(
        adsIdList: ArrayList<Int>, htmlAdsList:
            ArrayList<HtmlEmbeddingResponseModel>
    ) {
        adsIdList.forEach { id ->
            isBALSessionValid {
                viewModelScope.launch(Dispatchers.IO) {
                    // For id 12 the path is appGroup followed by "/embeddings/12/".
                    val baseUrl = BALEndPoints.appGroup + "/embeddings/" + id + "/"
                    htmlEmbeddingRepository.getHtml(baseUrl).enqueue(object :
                        Callback<HtmlEmbeddingResponseModel> {
                        override fun onResponse(
                            call: Call<HtmlEmbeddingResponseModel>,
                            responseHtml: Response<HtmlEmbeddingResponseModel>
                        ) {
                            if (responseHtml.body() != null) {
                                if (responseHtml.isSuccessful && responseHtml.body() != null) {
                                    htmlAdsList.add(responseHtml.body()!!)
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<HtmlEmbeddingResponseModel>,
                            t: Throwable
                        ) {

                        }
                    })
                }
            }
        }
    }

    /**
     * A null albumId returns a LiveData that never emits. On error, null is posted, so observers
     * must handle null.
     */
    fun getFavoritesAlbumTracksFromRemote(albumId: Int?): MutableLiveData<FavoritesTrackIModelResponse> {
        val favoritesAlbumTrackModelResponse = MutableLiveData<FavoritesTrackIModelResponse>()
        if (albumId != null) {
            isBALSessionValid {
                favoritesRepository.downloadFavoritesTrackList(
                    albumId,
                    object : BALRestCallback<FavoritesTrackIModelResponse?> {
                        override fun onSuccess(modelFavPagination: FavoritesTrackIModelResponse?) {
                            favoritesAlbumTrackModelResponse.postValue(modelFavPagination!!)
                        }

                        override fun onError(errorMsg: String) {
                            favoritesAlbumTrackModelResponse.postValue(null)
                        }

                    })
            }
        }
        return favoritesAlbumTrackModelResponse
    }

    fun getDetailResponseData(tagId: Int): MutableLiveData<DetailResponse?> {
        // For tagId 5 the path is playlistGroup followed by "/playlist/5". Only a successful
        // response with a body is posted; a failure leaves the LiveData without any value.
        val baseUrl = BALEndPoints.playlistGroup + "/playlist/" + tagId
        val detailResponse = MutableLiveData<DetailResponse?>()
        isBALSessionValid {
            playlistRepository.testDetailResponse(baseUrl).enqueue(object : Callback<DetailResponse> {
                override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
                    if (response.isSuccessful && response.body() != null) {
                        detailResponse.postValue(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<DetailResponse>, t: Throwable) {

                }
            })
        }
        return detailResponse;
    }

    /**
     * The response, which may itself be null, is posted on success, and null is posted on error.
     * Observers cannot tell the two null cases apart.
     */
    fun launchGetNewsDetail(id: Int): MutableLiveData<NewsDetailResponseModel?> {
        val newsDetailResponseModel = MutableLiveData<NewsDetailResponseModel?>()
        isBALSessionValid {
            newsRepository.getNewsDetail(id, object : BALRestCallback<NewsDetailResponseModel> {
                override fun onSuccess(response: NewsDetailResponseModel?) {
                    newsDetailResponseModel.postValue(response)
                }

                override fun onError(errorMsg: String) {
                    newsDetailResponseModel.postValue(null)
                }
            })
        }
        return newsDetailResponseModel
    }

    //FORMEME - FAVORITES
    fun downloadFavoritesForMeSection(): MutableLiveData<FavoritesPaginationModelResponse?> {
        // forMeFlagIsAdded is shared across calls. Once the first success is posted, later calls
        // return a LiveData that never emits, unless the flag is reset from outside. Errors post
        // nothing.
        val favoritesPaginationModelResponse = MutableLiveData<FavoritesPaginationModelResponse?>()

        isBALSessionValid {
            favoritesRepository.downloadPlaylistFavorites(1, "",
                object : BALRestCallback<FavoritesPaginationModelResponse?> {
                    override fun onSuccess(modelFavPagination: FavoritesPaginationModelResponse?) {
                        if (!forMeFlagIsAdded) {
                            favoritesPaginationModelResponse.postValue(modelFavPagination!!)
                            forMeFlagIsAdded = true
                        }
                    }

                    override fun onError(errorMsg: String) {

                    }
                }, 10)
        }

        return favoritesPaginationModelResponse
    }

    fun uploadAllFavoriteItems(list: ArrayList<TrackListItem>) {
        // The preference keeps the upload from running again after one full sync. An empty list
        // also skips it.
        val isSynchronizeFavorites = BALSharedPreferencesManager.getInstance()
            .getBoolean("synchronize_favorites_playlist", false)

        if (!isSynchronizeFavorites && list.isNotEmpty()) {
            //Save all the new favorites
            val total = list.size
            // A single counter is shared by all item callbacks. Its atomic increment lets exactly
            // one success see the count reach total. For example, with three items of which two
            // succeed, the count stops at 2, the flag stays false, and a later call sends all
            // three again.
            val savedCount = AtomicInteger(0)
            for (i in list.indices) {
                // Each item goes through its own session check. If a check fails for any item, the
                // counter cannot reach total and the flag is not written.
                isBALSessionValid {
                    favoritesRepository.launchUpdateAllFavorites(
                        FavoritesModelRequest(
                            list[i].id,
                            list[i].albumId
                        ),
                        object : BALRestCallback<Any?> {
                            override fun onSuccess(success: Any?) {
                                logFavoriteSaved()
                                // The flag is written only once every upload has succeeded, so
                                // uploads that did not complete are sent again on a later call.
                                if (savedCount.incrementAndGet() == total) {
                                    val prefs = BALSharedPreferencesManager.getInstance()
                                    val editor = prefs.edit()
                                    editor.putBoolean("synchronize_favorites_playlist", true)
                                    editor.apply()
                                }
                            }

                            override fun onError(errorMsg: String) {
                                logFavoriteNotSaved()
                            }
                        })
                }
            }

        }
    }

    private fun logFavoriteSaved() {
        Timber.i("Favorite item saved")
    }

    private fun logFavoriteNotSaved() {
        Timber.i("Favorite item not saved")
    }

    /**
     * isUpdate is set before the reload and is not cleared here. It stays true until something
     * else resets it.
     */
    fun refreshData() {
        isUpdate = true
        getAllScreen()
    }

    fun isUserGuestType(): Boolean {
        // A missing preference is passed to UserTypeUtils as the empty default.
        val userTypePref = BALSharedPreferencesManager.getInstance().getString("user_type", "")
        return UserTypeUtils.isUserTypeGuest(userTypePref)
    }

    fun isUserPremiumType(): Boolean {
        // Reads the same preference key as isUserGuestType, so both checks see the same stored
        // user type.
        val userTypePref = BALSharedPreferencesManager.getInstance().getString("user_type", "")
        return UserTypeUtils.isUserTypePremium(userTypePref)
    }

    fun getLocalData() {
        // Passes straight to the service. No session check or connectivity check is made here.
        playListService.getLocalForMeScreen()
    }
}

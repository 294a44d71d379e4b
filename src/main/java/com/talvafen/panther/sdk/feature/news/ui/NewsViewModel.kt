/*
 * Backs the news and video feed screens by requesting article pages, categories, article details,
 * contests, questions and ad embeddings, and hands each result back as a new MutableLiveData for
 * the caller to observe. Article pages go from launchGetNews into mapWithAds, which places ad
 * items between the articles, and the mapped list is added to news. The video mode flag set
 * through setVideoMode chooses which HTMLAdsManager position and embedding list apply, and it also
 * adds a video type filter to the request. Paging state is shared across calls: clearData resets
 * it, and page becomes -1 once no next page exists or a request fails.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.question.QuestionResponse
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.news.HTMLAdsManager
import com.talvafen.panther.sdk.feature.news.entities.BoostTokenResponseModel
import com.talvafen.panther.sdk.feature.news.entities.ContestResponseModel
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel
import com.talvafen.panther.sdk.feature.news.entities.NewsTagsResponseModel
import com.talvafen.panther.sdk.feature.news.rest.NewsRepository
import com.talvafen.panther.sdk.feature.question.api.QuestionRepository
import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel
import com.talvafen.panther.sdk.feature.sections.rest.HtmlEmbeddingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class NewsViewModel(application: Application) : BALBaseViewModel(application) {
    private val newsRepository = NewsRepository(application)
    private val loginRepository = LoginRepository()

    /**
     * Holds the accumulated feed with ad items already inserted, so its indices include ad slots
     * as well as articles.
     */
    val news: ArrayList<NewsItemResponse> = arrayListOf()
    var newsDetail: ArrayList<NewsDetailResponseModel?> = arrayListOf()
        private set
    /**
     * Page to request next; -1 means no more pages, which hasMoreNews reads as false.
     */
    var page: Int = 1
    var listState: Parcelable? = null
    var newsTagsState: Parcelable? = null
    var currentNewsDisplaying: NewsDetailResponseModel? = null
    var deselectionAllowed: Boolean = false
    var cachedAd: HtmlEmbeddingResponseModel? = null
    private var videoMode: Boolean = false
    var getTagsListCache: List<NewsTagViewData>? = null
    val shouldShowHideTagsBarAfterScroll: MutableLiveData<Boolean?> = MutableLiveData()
    var tagsDataNotEmpty = MutableLiveData<Boolean>()
    /**
     * Index of the next embedding to use in createAdItem; it rotates across calls and pages and
     * clearData does not reset it.
     */
    var htmlContentItemIterator = 0
    private var initialTag = ""
    /**
     * Overwritten on every launchGetNews call from mapPageSize, so the value from the latest
     * request is the one in use.
     */
    private var pageSize = 20
    private val htmlEmbeddingRepository = HtmlEmbeddingRepository()

    private val questionRepository: QuestionRepository by lazy {
        QuestionRepository()
    }

    /**
     * Maps the size of the active embedding list to a base page size; for example, 11 embeddings
     * give 22 and 7 give 21, and any unmapped size, including the default 20 used when the list is
     * null, gives 20.
     */
    private fun mapPageSize (content: Int): Int{
        return when(content){
            11->22
                8->24
                14->14
                15->15
                16->16
                17->17
                3->18
                6->18
                9->18
                18->18
                12->24
                19->19
                7->21
                13->26

            else->20
        }
    }

    /**
     * Resets paging and saved scroll states so the next load starts from page 1. Tag cache, video
     * mode, ad rotation and initialTag are left as they are.
     */
    fun clearData() {
        page = 1

        this.news.clear()
        this.newsDetail.clear()
        this.currentNewsDisplaying = null
        listState = null
        newsTagsState = null

    }

    private fun getEmbeddingList(): ArrayList<HtmlEmbeddingResponseModel>? {
        return if (videoMode) HTMLAdsManager.videoTabEmbeddingAndroidHtmlContentList else HTMLAdsManager.newsTabEmbeddingAndroidHtmlContentList
    }

    fun emptyTagData() {
        tagsDataNotEmpty.postValue(false)
    }

    /**
     * Returned live data only gets a value when the response is successful with a body; a failed
     * call or an empty body leaves it with no value at all.
     */
    fun getAds(id: Int): MutableLiveData<HtmlEmbeddingResponseModel?> {
        val htmlEmbeddingResponseModel: MutableLiveData<HtmlEmbeddingResponseModel?> = MutableLiveData()

        val endUrl = "${BALEndPoints.appGroup}/embeddings/$id/"

        isBALSessionValid {

            htmlEmbeddingRepository.getHtml(endUrl).enqueue(object : Callback<HtmlEmbeddingResponseModel> {
                override fun onResponse(call: Call<HtmlEmbeddingResponseModel>, responseHtml: Response<HtmlEmbeddingResponseModel>) {
                    if (responseHtml.body() != null) {

                        if (responseHtml.isSuccessful && responseHtml.body() != null) {
                            htmlEmbeddingResponseModel.postValue(responseHtml.body()!!)
                        }
                    }
                }

                override fun onFailure(call: Call<HtmlEmbeddingResponseModel>, t: Throwable) {

                }
            })
        }

        return htmlEmbeddingResponseModel
    }

    /**
     * A result of 0 means no ads for the current mode, because mapWithAds returns the list
     * unchanged in that case. Both the position and the single embedding must be set before the
     * position is used.
     */
    private fun getAdPosition(): Int? {
        return if (videoMode) {
            if (HTMLAdsManager.videoTabPositionAndroid != null && HTMLAdsManager.videoTabEmbeddingAndroid != null) {
                HTMLAdsManager.videoTabPositionAndroid
            } else {
                0
            }
        } else {
            if (HTMLAdsManager.newsTabPositionAndroid != null && HTMLAdsManager.newsTabEmbeddingAndroid != null) {
                HTMLAdsManager.newsTabPositionAndroid
            } else {
                0
            }
        }
    }

    /**
     * Adds one extra slot per ad so the request still asks for pageSize articles after the ads.
     * For example, with pageSize 20 and position 4 the result is 20 / 4 + 20 = 25, using integer
     * division. Position 0 or a missing embedding keeps pageSize.
     */
    private fun getVideoTabPageSize(): Int {
        if (HTMLAdsManager.videoTabPositionAndroid != null) {
            if (HTMLAdsManager.videoTabPositionAndroid != 0 && !HTMLAdsManager.videoTabEmbeddingAndroid.isNullOrEmpty()) {
                return pageSize / (HTMLAdsManager.videoTabPositionAndroid ?: 0) + pageSize
            }
        }

        return pageSize
    }

    private fun getNewsTabPageSize(): Int {
        if (HTMLAdsManager.newsTabPositionAndroid != null) {
            if (HTMLAdsManager.newsTabPositionAndroid != 0 && !HTMLAdsManager.newsTabEmbeddingAndroid.isNullOrEmpty()) {
                return pageSize / (HTMLAdsManager.newsTabPositionAndroid ?: 0) + pageSize
            }
        }

        return pageSize
    }

    /**
     * Requires the tag cache to be loaded and non-empty, otherwise it throws.
     */
    fun getAllItemDefaultTag(): NewsTagViewData {
        return getTagsListCache!![0]
    }

    fun getEndUrlNewsTag(id: String): String {
        return "&category=$id"
    }

    fun getTagsListCache(): List<NewsTagViewData?>? {
        return getTagsListCache
    }

    fun getNewsContentUrl(id: Int): String {
        return newsRepository.getNewsContentUrl(id)
    }

    /**
     * Throws if the tag cache is null or no tag has isSet true, so tags must be loaded and one
     * selected first.
     */
    fun getSelectedItem(): NewsTagViewData {
        return getTagsListCache!!.firstOrNull { it.isSet }!!
    }

    fun hasMoreNews(): Boolean {
        return page > 0
    }

    fun hideTagsBar() {
        shouldShowHideTagsBarAfterScroll.postValue(false)
    }

    fun showTagsBar() {
        shouldShowHideTagsBarAfterScroll.postValue(true)
    }

    fun launchGenerateBoostToken(id: Int): MutableLiveData<String?> {
        val generateBoostToken: MutableLiveData<String?> = MutableLiveData()

        isBALSessionValid {
            newsRepository.generateBoostToken(id, object : BALRestCallback<BoostTokenResponseModel> {
                override fun onSuccess(model: BoostTokenResponseModel?) {
                    Timber.e("mantaps posted boost token")
                    generateBoostToken.postValue(model?.boostToken)
                }

                override fun onError(errorMsg: String) {
                    generateBoostToken.postValue(null)
                }
            })
        }

        return generateBoostToken
    }

    fun launchGetContest(id: Int): MutableLiveData<ContestResponseModel?> {
        val contestResponse: MutableLiveData<ContestResponseModel?> = MutableLiveData()

        isBALSessionValid {
            newsRepository.getContest(id, object : BALRestCallback<ContestResponseModel> {
                override fun onSuccess(model: ContestResponseModel?) {
                    contestResponse.postValue(model)
                }

                override fun onError(errorMsg: String) {
                    contestResponse.postValue(null)
                }
            })
        }

        return contestResponse
    }

    /**
     * An empty withTag falls back to the fragment stored by setInitialTag. id is the page number,
     * and page 1 is also treated as a reload of the feed top.
     */
    fun launchGetNews(id: Int, withTag: String = ""): MutableLiveData<NewsResponseModel?> {
        val endUrlNewsTag = if (withTag.isEmpty()) initialTag else withTag

        // The base size comes from the count of embeddings for the active mode, and only the
        // active mode's size gets the extra ad slots.
        pageSize = mapPageSize(if (videoMode) HTMLAdsManager.videoTabEmbeddingAndroid?.size
                ?: 20 else HTMLAdsManager.newsTabEmbeddingAndroid?.size
                ?: 20)

        // Page sizes are taken once here and reused when the response arrives
        var newsPageSize = pageSize
        var videoPageSize = pageSize
        if (videoMode) {
            videoPageSize = getVideoTabPageSize()
        } else {
            newsPageSize = getNewsTabPageSize()
        }

        // The tag fragment already starts with "&category=", so it is appended directly after
        // page_size.
        val endUrl = if (videoMode) "${BALEndPoints.appGroup}/articles/?page=$id&page_size=${videoPageSize}${endUrlNewsTag}&type=videos" else "${BALEndPoints.appGroup}/articles/?page=$id&page_size=${newsPageSize}${endUrlNewsTag}"

        val newsResponseData: MutableLiveData<NewsResponseModel?> = MutableLiveData()

        isBALSessionValid {
            newsRepository.getNews(endUrl).enqueue(object : Callback<NewsResponseModel?> {
                override fun onResponse(call: Call<NewsResponseModel?>, response: Response<NewsResponseModel?>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The first item of the first page is flagged as header before ad mapping,
                        // so the flag stays on that article.
                        if (id == 1) {
                            response.body()!!.newsList?.takeIf { it.isNotEmpty() }?.get(0)?.header = true
                        }

                        if (!response.body()!!.newsList.isNullOrEmpty()) {

                            // The slot count passed in here is at least the one used in the request
                            // URL and leaves room for every returned item and the ads between them.
                            val returned = response.body()!!.newsList!!
                            // For example, 10 returned items with position 4 and a requested size
                            // of 25 give max(25, 10 + 10 / 4) = max(25, 12) = 25.
                            val x = mapWithAds(
                                returned,
                                max(if (videoMode) videoPageSize else newsPageSize, returned.size + returned.size / max(getAdPosition() ?: 0, 1))
                            )

                            // The posted body carries the same ad-mapped list that is stored in
                            // news.
                            response.body()!!.newsList = x

                            // When reloading page 1 over a feed that is already filled, nothing is
                            // added unless isNewsListChanged finds a difference. A change clears
                            // everything, including page, before the new list is added, and it
                            // flags needsToRefresh on the posted body.
                            if (id == 1 && news.isNotEmpty()) {
                                if (isNewsListChanged(x)) {
                                    clearData()

                                    response.body()!!.needsToRefresh = true

                                    news.addAll(x)
                                }
                            } else {
                                news.addAll(x)
                            }

                            // A missing next link ends paging, so hasMoreNews turns false after
                            // this page.
                            if (response.body()?.next == null)
                                page = -1
                        }

                        newsResponseData.postValue(response.body()!!)
                    } else if (BALRestErrorManager.instance.isErrorToken(response)) {
                        // The retry after a token refresh keeps the page number and the tag, and
                        // its result is forwarded to this request's live data.
                        launchRefreshToken {
                            // The retry runs on the main thread because observeForever must be
                            // called there; the observer removes itself after the first value so
                            // it fires once.
                            viewModelScope.launch(Dispatchers.Main) {
                                val retry = launchGetNews(id, withTag)
                                retry.observeForever(object : Observer<NewsResponseModel?> {
                                    override fun onChanged(value: NewsResponseModel?) {
                                        retry.removeObserver(this)
                                        newsResponseData.postValue(value)
                                    }
                                })
                            }
                        }
                    } else {
                        // Any other unsuccessful response, like a network failure, stops paging
                        // and posts null.
                        page = -1
                        newsResponseData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<NewsResponseModel?>, t: Throwable) {
                    page = -1
                    newsResponseData.postValue(null)
                }
            })
        }

        return newsResponseData
    }

    /**
     * Only the first three positions are compared, so a change further down the list is caught
     * only through the final size check. For example, stored [a,b,c,d] and new [a,b,c,e] count as
     * unchanged.
     */
    private fun isNewsListChanged(newList: ArrayList<NewsItemResponse>): Boolean {
        // Compare the first items by id and update time to detect a change
        val iterator = min(3, min(news.count(), newList.count()))
        for (i in 0 until iterator) {
            if (news[i]?.id != newList[i]?.id) {
                return true
            } else if (news[i]?.updated != newList[i]?.updated) {
                return true
            }
        }

        // A different list size also counts as a change
        return news.count() != newList.count()
    }

    // Inserts an ad item after every `position` news items, up to pageSize entries
    fun mapWithAds(newsVideoItemsList: ArrayList<NewsItemResponse>, pageSize: Int): ArrayList<NewsItemResponse> {
        // A null embeddings list with a non-zero position does not skip mapping; the ad items are
        // then built from cachedAd.
        val position = getAdPosition() ?: 0
        val embeddingsList = getEmbeddingList()

        if (position== 0 || (embeddingsList!=null && embeddingsList.size== 0)) {
            return newsVideoItemsList
        }

        var x = 0
        var inserted = true

        val newsVideoItemsListWithAd = arrayListOf<NewsItemResponse>()

        // Walks slot numbers 1..pageSize, placing an ad at every slot divisible by position + 1
        // and the next article at every other slot. With position 2, pageSize 6 and items
        // [a,b,c,d], the result is [a,b,ad,c,d,ad].
        for (i in 1..pageSize) {
            if (i % (position + 1) == 0) {
                // Stops at an ad slot when no article was added since the previous ad, so ads
                // never pile up after the list runs out. With position 2, pageSize 6 and items
                // [a], the result is [a,ad].
                if (!inserted) {
                    return newsVideoItemsListWithAd
                }

                inserted = false

                newsVideoItemsListWithAd.add(createAdItem(embeddingsList))
            } else {
                // Appends the article at index x if one exists; past the end of the list, the slot
                // is consumed and nothing is added.
                for (j in newsVideoItemsList.indices) {
                    if (j == x) {
                        newsVideoItemsListWithAd.add(newsVideoItemsList[j])
                        inserted = true
                    }
                }

                x++
            }

            if (i == pageSize) {
                return newsVideoItemsListWithAd
            }
        }

        return newsVideoItemsListWithAd
    }

    /**
     * Takes embeddings in rotation, for example indices 0,1,2,0 for a list of 3. When there is no
     * list, it falls back to cachedAd, and then to id 1 with an empty name.
     */
    private fun createAdItem(embeddingsList: ArrayList<HtmlEmbeddingResponseModel>?): NewsItemResponse {
        var htmlEmbeddingResponseModel: HtmlEmbeddingResponseModel? = null
        if (embeddingsList != null) {
            htmlEmbeddingResponseModel = embeddingsList[htmlContentItemIterator]

            htmlContentItemIterator++
            if (embeddingsList.size <= htmlContentItemIterator) {
                htmlContentItemIterator = 0
            }
        }

        return NewsItemResponse(
                if (htmlEmbeddingResponseModel != null) {
                    htmlEmbeddingResponseModel.id?.toInt()
                } else {
                    if (cachedAd?.id != null) cachedAd?.id!!.toInt() else 1
                },
                if (htmlEmbeddingResponseModel != null) htmlEmbeddingResponseModel.name
                        else (if (cachedAd?.name != null) cachedAd?.name else ""),
                embed = if (htmlEmbeddingResponseModel != null) {
                    htmlEmbeddingResponseModel
                } else {
                    cachedAd
                })
    }

    /**
     * Every result, including a null model on success, is appended to newsDetail, and errors are
     * only posted as null.
     */
    fun launchGetNewsDetail(id: Int): MutableLiveData<NewsDetailResponseModel?> {
        val newsDetailResponseData: MutableLiveData<NewsDetailResponseModel?> = MutableLiveData()

        isBALSessionValid {
            newsRepository.getNewsDetail(id, object : BALRestCallback<NewsDetailResponseModel> {
                override fun onSuccess(model: NewsDetailResponseModel?) {
                    newsDetail.add(model)
                    newsDetailResponseData.postValue(model)
                }

                override fun onError(errorMsg: String) {
                    newsDetailResponseData.postValue(null)
                }
            })
        }

        return newsDetailResponseData
    }

    /**
     * Only the first required question is fetched. A contest without required questions posts null
     * right away.
     */
    fun launchGetQuestions(contestData: ContestResponseModel): MutableLiveData<QuestionResponse?> {
        val liveData: MutableLiveData<QuestionResponse?> = MutableLiveData()
        val questionId = contestData.requiredQuestions.firstOrNull()

        if (questionId != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val result: ApiResult<QuestionResponse> = questionRepository.getQuestionById(questionId)

                withContext(Dispatchers.Main) {
                    if (result is Success) {
                        liveData.postValue(result.data)
                    } else if (result is Error) {
                        liveData.postValue(null)
                    }
                }
            }
        } else {
            liveData.postValue(null)
        }

        return liveData
    }

    /**
     * Returns null instead of live data when tags are already cached, so callers must read the
     * cache through getTagsListCache in that case.
     */
    fun launchGetTags(): MutableLiveData<List<NewsTagViewData?>?>? {
        if (getTagsListCache != null) {
            return null
        }

        val endUrl = "${BALEndPoints.appGroup}/articles/categories"

        val newsTagResponseData: MutableLiveData<List<NewsTagViewData?>?> = MutableLiveData()

        isBALSessionValid {
            newsRepository.getTags(endUrl).enqueue(object : Callback<NewsTagsResponseModel?> {
                override fun onResponse(call: Call<NewsTagsResponseModel?>, response: Response<NewsTagsResponseModel?>) {
                    if (response.isSuccessful && response.body() != null) {

                        val arr: ArrayList<NewsTagViewData> = arrayListOf()
                        for ((ind, i) in response.body()!!.categories.withIndex()) {
                            if (ind == 0) {
                                // The first category is built with the extra true flag, and the
                                // others use the constructor's default.
                                arr.add(NewsTagViewData(
                                        i.id,
                                        i.name,
                                        true))
                            } else {
                                arr.add(NewsTagViewData(
                                        i.id,
                                        i.name))
                            }
                        }

                        deselectionAllowed = response.body()!!.configuration.deselectionAllowed

                        // The value is posted before the cache is assigned, so an observer that
                        // reads the cache in its callback may still find it null.
                        newsTagResponseData.postValue(arr)
                        getTagsListCache = arr

                        if (!response.body()!!.categories.isNullOrEmpty()) {
                            tagsDataNotEmpty.postValue(true)
                        } else {
                            tagsDataNotEmpty.postValue(false)
                        }
                    }
                }

                override fun onFailure(call: Call<NewsTagsResponseModel?>, t: Throwable) {
                    // Failure posts an empty list, while an unsuccessful response posts nothing
                    // and leaves tagsDataNotEmpty unchanged.
                    newsTagResponseData.postValue(arrayListOf())
                }
            })
        }

        return newsTagResponseData
    }

    /**
     * Increments page before requesting, and filters by the selected tag when tags are cached.
     * Otherwise launchGetNews falls back to initialTag.
     */
    fun launchMoreNews(): MutableLiveData<NewsResponseModel?> {
        page++
        return if (getTagsListCache != null && getTagsListCache!!.isNotEmpty()) {
            launchGetNews(page, getEndUrlNewsTag(getSelectedItem().id.toString()))
        } else {
            launchGetNews(page)
        }
    }

    fun launchParticipateContest(id: Int, like: Boolean): MutableLiveData<Boolean?> {
        val participateInContest: MutableLiveData<Boolean?> = MutableLiveData()

        isBALSessionValid {
            newsRepository.participate(id, like, object : BALRestCallback<Any> {
                override fun onSuccess(model: Any?) {
                    participateInContest.postValue(true)
                }

                override fun onError(errorMsg: String) {
                    participateInContest.postValue(false)
                }
            })
        }

        return participateInContest
    }

    fun launchParticipateWithBoostToken(id: Int, like: Boolean, boostToken: String): MutableLiveData<Boolean> {
        val boostTokenContest: MutableLiveData<Boolean> = MutableLiveData()

        isBALSessionValid {
            newsRepository.participateWithBoostToken(id, like, boostToken, object : BALRestCallback<Any> {
                override fun onSuccess(model: Any?) {
                    boostTokenContest.postValue(true)
                }

                override fun onError(errorMsg: String) {
                    boostTokenContest.postValue(false)
                }
            })
        }

        return boostTokenContest
    }

    /**
     * Stores the full query fragment, not the raw id, so launchGetNews can append it as is.
     */
    fun setInitialTag(categoryId: String) {
        initialTag = getEndUrlNewsTag(categoryId)
    }

    fun setVideoMode(videoMode: Boolean) {
        this.videoMode = videoMode
    }

    /**
     * Marks only tags whose id matches as set and clears all the others; it requires the tag cache
     * to be loaded.
     */
    fun setSelectedItem(tag: NewsTagViewData) {
        for (x in 0 until getTagsListCache!!.size) {
            if (tag.id == getTagsListCache!![x].id){
                getTagsListCache!![x].isSet = true
            }else {
                getTagsListCache!![x].isSet = false
            }
        }
    }

    /**
     * Posts true on success and false on error, although the live data is typed as Any.
     */
    fun updateQuantyooProfile(): MutableLiveData<Any> {
        val updateProfileData: MutableLiveData<Any> = MutableLiveData()

        isBALSessionValid {
            loginRepository.launchQuantyooUpdate(object : LoginRepository.OnQuantyooUpdateResponse {
                override fun onUpdateError() {
                    updateProfileData.postValue(false)
                }

                override fun onUpdateSuccess() {
                    updateProfileData.postValue(true)
                }
            })
        }

        return updateProfileData
    }
}

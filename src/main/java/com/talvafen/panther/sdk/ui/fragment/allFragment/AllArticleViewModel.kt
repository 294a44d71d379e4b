/*
 * Fetches a news feed from a given URL, turns each non-null item into a DisplayHighlight, and
 * publishes the list through a read-only LiveData. If the request fails, a fixed message goes to a
 * separate errors stream instead. The request is started inside isBallSessionValidSuspend on an IO
 * coroutine and then enqueued with Retrofit, so results arrive in a callback. Values are published
 * with postValue, which may be called from any thread.
 */
package com.talvafen.panther.sdk.ui.fragment.allFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.panther.sdk.commons.ui.viewmodel.BaseViewModel
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel
import com.talvafen.panther.sdk.feature.news.rest.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllArticleViewModel : BaseViewModel() {

    private val repository = NewsRepository()

    private val mutableNewsHighlights = MutableLiveData<ArrayList<DisplayHighlight>>()

    /**
     * Observers get the mutable holder only as read-only LiveData, so only this class can publish
     * highlights.
     */
    val newsHighlightLiveData: LiveData<ArrayList<DisplayHighlight>> get() = mutableNewsHighlights

    private val mutableErrors = SingleLiveEvent<String>()

    val errors: LiveData<String> get() = mutableErrors

    /**
     * Each call starts its own request with no cancellation of earlier ones, so when calls
     * overlap, the response that posts last is the one LiveData keeps.
     */
    fun getRemoteNews(url: String){
        viewModelScope.launch(Dispatchers.IO) {
            isBallSessionValidSuspend {
                repository.getNews(url).enqueue(object : Callback<NewsResponseModel> {
                    override fun onResponse(
                        call: Call<NewsResponseModel>,
                        response: Response<NewsResponseModel>
                    ) {
                        // A non-2xx response or a null body posts nothing at all, not even an
                        // error, so observers keep their previous value.
                        if (response.isSuccessful && response.body() != null) {
                            response.body()?.let {
                                val resultsHighlightsList = ArrayList<DisplayHighlight>()
                                // A null newsList still posts an empty list, and null entries are
                                // skipped, so a feed of [a, null, b] yields two highlights.
                                it.newsList?.forEach { response ->
                                    response?.let {
                                        resultsHighlightsList.add(it.toDisplayHighlight())
                                    }
                                }
                                mutableNewsHighlights.postValue(resultsHighlightsList)
                            }
                        }
                    }

                    override fun onFailure(call: Call<NewsResponseModel>, t: Throwable) {
                       // The Throwable is dropped; observers only ever receive this fixed text.
                       mutableErrors.postValue("Something went wrong!")
                    }
                })
            }

        }
    }

    private fun NewsItemResponse.toDisplayHighlight(): DisplayHighlight {
        // Tag names are joined with " • ", so tags named Run and Gym become "Run • Gym"; a null
        // tag list leaves tags null.
        val tags = tags?.joinToString(" • ", transform = { it.name.toString() })
        // The item must have a non-null id, or the !! throws NullPointerException inside the
        // callback. orderNo is fixed at 0 and type at "article". imageUrl is sent both as a
        // non-null string and as the nullable image.
        return DisplayHighlight(
            id = id!!,
            title = title.orEmpty(),
            description = subtitle.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            orderNo = 0,
            externalLink = externalLink,
            type = "article",
            tags = tags,
            image = imageUrl,
            accessLevelId = accessLevel,
            contentType = contentType,
            createdDate = publishedDate
        )
    }
}

/*
 * Wraps the news Retrofit API as a repository: each method builds an article URL from the app
 * group, then either returns the raw call or enqueues it and turns the result into BALRestCallback
 * success or error. The API instance is built once, in init, so whether requests carry
 * authentication headers is fixed when the repository is constructed. Contest methods follow a
 * shared pattern, and participation has a plain and a boost-token variant posting to the same
 * endpoint.
 */
package com.talvafen.panther.sdk.feature.news.rest

import android.app.Application
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.commons.utils.BALLanguageUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.news.entities.BoostTokenResponseModel
import com.talvafen.panther.sdk.feature.news.entities.ContestParticipateInModel
import com.talvafen.panther.sdk.feature.news.entities.ContestResponseModel
import com.talvafen.panther.sdk.feature.news.entities.GenerateBoostTokenRequestModel
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel
import com.talvafen.panther.sdk.feature.news.entities.NewsTagsResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsRepository(application: Application? = null) : BALBaseRepository() {

    /**
     * Built in init and never replaced, so a later change in payment permission does not affect
     * this instance.
     */
    private var api: NewsApi

    init {

        // A missing payment-allowed object or null flag counts as false, giving a client without
        // authentication headers.
        val paymentAllowed = BALPlayer.getPaymentAllowed()?.isPaymentAllowed == true
        api = BALNetworkModule.getRetrofitInstance(useAuthenticationHeaders = paymentAllowed,
                application = application).create(NewsApi::class.java)
    }

    fun getNews(endpoint: String): Call<NewsResponseModel> {
        var endpoint = endpoint
        // Drop the current language query parameter, keeping the "?" separator
        if (endpoint.contains("lang")) {
            // Only an exact "?lang=<current language>" is replaced: with language "en",
            // "news/?lang=en&page=2" becomes "news/?&page=2"; a lang parameter for another
            // language or after "&" passes through unchanged.
            endpoint = endpoint.replace("?lang=${BALLanguageUtils.language()}", "?")
        }
        return api.getNews(endpoint)
    }

    /**
     * Returns the call unexecuted; the caller decides whether to enqueue or execute it.
     */
    fun getTags(endpoint: String): Call<NewsTagsResponseModel> {
        return api.getTags(endpoint)
    }

    /**
     * Only builds the address, sends no request; unlike the detail URL it has no trailing slash.
     */
    fun getNewsContentUrl(articleId: Int): String {
        return "${BALEndPoints.appGroup}/articles/$articleId/content"
    }

    /**
     * Asynchronous; the callback fires from Retrofit's enqueue, not before this method returns.
     */
    fun getNewsDetail(articleId: Int, callback: BALRestCallback<NewsDetailResponseModel>) {
        val newsDetailEndpoint = "${BALEndPoints.appGroup}/articles/$articleId/"
        api.getNewsDetail(newsDetailEndpoint).enqueue(object : Callback<NewsDetailResponseModel> {
            override fun onResponse(call: Call<NewsDetailResponseModel>, response: Response<NewsDetailResponseModel>) {
                // A success status with an empty body is treated as an error and routed through
                // handleError.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(handleError(response))
                }
            }

            override fun onFailure(call: Call<NewsDetailResponseModel>, t: Throwable) {
                // Transport failures such as no network bypass handleError and get the default
                // error.
                callback.onError(handleDefaultError())
            }
        })
    }

    fun getContest(newsId: Int, callback: BALRestCallback<ContestResponseModel>) {
        val url = "${BALEndPoints.appGroup}/articles/$newsId/contest/"
        // Unlike getNewsDetail, errors here skip handleError, so the callback gets no detail from
        // the response.
        api.getContest(url).enqueue(object : Callback<ContestResponseModel?> {
            override fun onResponse(call: Call<ContestResponseModel?>, response: Response<ContestResponseModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onError("")
                }
            }

            override fun onFailure(call: Call<ContestResponseModel?>, t: Throwable) {
                callback.onError("")
            }
        })
    }

    /**
     * isPaidPopup is the only field set in the request body; boostToken stays at its model
     * default.
     */
    fun participate(newsId: Int, isPaidPopup: Boolean, callback: BALRestCallback<Any>) {
        val url = "${BALEndPoints.appGroup}/articles/$newsId/contest/participate/"
        val requestModel = ContestParticipateInModel(
                isPaidPopup = isPaidPopup
        )
        api.participate(url, requestModel).enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                // The body is unused but must be non-null, so a successful empty response is still
                // reported as an error.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess()
                } else {
                    callback.onError("")
                }
            }
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callback.onError("")
            }
        })
    }

    fun generateBoostToken(newsId: Int, callback: BALRestCallback<BoostTokenResponseModel>) {
        val url = "${BALEndPoints.appGroup}/articles/$newsId/contest/generate-boost-token/"
        // isDonation is always sent as true; callers cannot change it.
        val model = GenerateBoostTokenRequestModel(isDonation = true)
        api.generateBoostToken(url, model).enqueue(object : Callback<BoostTokenResponseModel?> {
            override fun onResponse(call: Call<BoostTokenResponseModel?>, response: Response<BoostTokenResponseModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onError("")
                }
            }
            override fun onFailure(call: Call<BoostTokenResponseModel?>, t: Throwable) {
                callback.onError("")
            }
        })
    }

    /**
     * Posts to the same URL as participate, differing only in that the request body also carries
     * the given boostToken.
     */
    fun participateWithBoostToken(newsId: Int,
                                  isPaidPopup: Boolean,
                                  boostToken: String,
                                  callback: BALRestCallback<Any>) {
        val url = "${BALEndPoints.appGroup}/articles/$newsId/contest/participate/"
        val requestModel = ContestParticipateInModel(
                isPaidPopup = isPaidPopup,
                boostToken = boostToken
        )
        api.participate(url, requestModel).enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                // Same success rule as participate: a non-null body is required even though it is
                // discarded.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess()
                } else {
                    callback.onError("")
                }
            }
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callback.onError("")
            }
        })
    }
}

/*
 * Wraps the favorites REST endpoints in asynchronous calls that report back through
 * BALRestCallback. Each public method builds a path under BALEndPoints.appGroup and enqueues a
 * call on the shared api service. The method returns before the request finishes. When the reply
 * arrives, a successful response goes to onSuccess; the bulk update needs only a success status,
 * and the other calls also need a non-null body. HTTP errors, missing bodies and transport
 * failures go to onError. Callers reach one shared instance through getInstance, so they all use
 * the same Retrofit service.
 */
package com.talvafen.panther.sdk.feature.favorites.repository

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.Lazy
import kotlin.lazy

class FavoritesRepository : BALBaseRepository() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * see one instance, and InstanceHolder builds the repository on its first access.
         */
        private val lazyInstance: Lazy<FavoritesRepository> = lazy {
            InstanceHolder.repository
        }
        fun getInstance(): FavoritesRepository = lazyInstance.value
    }

    object InstanceHolder {
        val repository = FavoritesRepository()
    }

    /**
     * Built once per repository, and therefore once in total while callers go through getInstance.
     */
    private val api = BALNetworkModule.getRetrofitInstance().create(FavoritesApi::class.java)

    public fun downloadFavoritesTrackList(playlistId: Int, callback: BALRestCallback<FavoritesTrackIModelResponse?>) {
        // For playlistId 42 the path becomes "<appGroup>/playlist/42/user/favorites-list/".
        api.getFavoritesTrackList("${BALEndPoints.appGroup}/playlist/${playlistId}/user/favorites-list/")
            .enqueue(object : Callback<FavoritesTrackIModelResponse> {
                override fun onResponse(call: Call<FavoritesTrackIModelResponse>, response: Response<FavoritesTrackIModelResponse>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        // Retrofit gives a null body for a success status with no content, such as
                        // 204, so that case is reported through onError instead of onSuccess.
                        if (responseBody !== null) {
                            callback.onSuccess(responseBody)
                        } else {
                            callback.onError("")
                        }
                    } else {
                        callback.onError("")
                    }
                }

                override fun onFailure(call: Call<FavoritesTrackIModelResponse>, t: Throwable) {
                    // A throwable without a message yields the text "null" here, because Kotlin's
                    // toString on a null reference returns that string.
                    callback.onError(t.message.toString())
                }
            })
    }

    public fun downloadPlaylistFavorites(page: Int, type: String, callback: BALRestCallback<FavoritesPaginationModelResponse?>, pageSize: Int = 10) {
        // With page 2, type "song" and the default pageSize of 10, the query is
        // "?page=2&page_size=10&type=song".
        api.getFavoritesPaginationList("${BALEndPoints.appGroup}/user/favorites/?page=${page}&page_size=${pageSize}&type=${type}")
            .enqueue(object : Callback<FavoritesPaginationModelResponse> {
                override fun onResponse(call: Call<FavoritesPaginationModelResponse>, response: Response<FavoritesPaginationModelResponse>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody !== null) {
                            callback.onSuccess(responseBody)
                        } else {
                            callback.onError(handleDefaultError(false))
                        }
                    } else {
                        callback.onError(handleDefaultError(false))
                    }
                }

                override fun onFailure(call: Call<FavoritesPaginationModelResponse>, t: Throwable) {
                    callback.onError(handleDefaultError())
                }
            })
    }

    public fun launchUpdateAllFavorites(data: FavoritesModelRequest, callback: BALRestCallback<Any?>) {
        api.updateAllFavorites("${BALEndPoints.appGroup}/user/favorites/", data)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    // Only the status code decides the outcome here: the body is never read, and
                    // onSuccess receives no value.
                    if (response.isSuccessful) {
                        callback.onSuccess()
                    } else {
                        callback.onError(handleDefaultError())
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    callback.onError(handleDefaultError())
                }
            })
    }

    public fun deleteFavoriteItem(integer: Int?, callback: BALRestCallback<Any?>) {
        // When integer is null, no request is sent and the callback is never invoked, so a caller
        // waiting on it gets no reply.
        if (integer != null) {
            api.deleteFavoriteItem("${BALEndPoints.appGroup}/user/favorites/remove/${integer}/")
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody !== null) {
                            callback.onSuccess(response.body())
                        } else {
                            callback.onError(handleDefaultError())
                        }
                    } else {
                        callback.onError(handleDefaultError())
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    callback.onError(handleDefaultError())
                }
            })
        }
    }
}

/*
 * Wraps BAL playlist and livestream requests for the UI as LiveData. Each method runs its Retrofit
 * request inside isBALSessionValid, enqueues it, and posts the body only if the call was not
 * cancelled and the body is non-null. The history, album-conversion and current-track callbacks
 * retry once after a 401 by calling launchRefreshToken and re-enqueuing the same callback object,
 * whose retried flag blocks a second retry. The current-show lookup posts to a shared LiveData,
 * while every other lookup returns a new LiveData per call.
 */
package com.talvafen.panther.sdk.feature.player.livestream.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.livestream.model.CurrentShow
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryItem
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryResponse
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse
import com.talvafen.panther.sdk.feature.player.livestream.entities.PartOfAudioGroupResponse
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class LiveStreamViewModel(application: Application) : BALBaseViewModel(application) {
    private val repository = PlaylistRepository(application)
    private val currentShowData =MutableLiveData<CurrentShow>()
    val currentShowLiveData = currentShowData as LiveData<CurrentShow>
    var scrollY=0
    var selectedMap = HashMap<String, Int>()
    /**
     * Set by launchLiveStreamCurrentTrack before its session check, so it holds the last requested
     * album id even if that request never completes.
     */
    var currentAlbum = 0

    /**
     * Returns the LiveData at once; it is filled later. On failure, cancellation or a repeated
     * 401, nothing is posted, so observers see no value.
     */
    fun getLivestreamHistory(stationId: Int):MutableLiveData<List<LivestreamHistoryItem>?>{
        val mutableLiveData = MutableLiveData<List<LivestreamHistoryItem>?>()
        this.isBALSessionValid {
            repository.getLivestreamHistory(stationId).enqueue(object:Callback<LivestreamHistoryResponse> {
                // One retry after a refresh; a second 401 is not retried.
                var retried = false
                override fun onResponse(call: Call<LivestreamHistoryResponse?>, response: Response<LivestreamHistoryResponse?>) {
                    // A 401 normally has a null body, so it falls through to the refresh branch
                    // below.
                    if (!call.isCanceled && response.body()!= null){
                        mutableLiveData.postValue(response.body()!!.results)
                    }else if(response.code() == 401 && !retried){
                        // Captured so the retry enqueues this same object, which keeps its retried
                        // flag set.
                        val callback = this
                        // Set before the refresh starts, so a second 401 on the retried call takes
                        // no branch and is dropped.
                        retried = true
                        this@LiveStreamViewModel.launchRefreshToken {
                            repository.getLivestreamHistory(stationId).enqueue(callback)
                        }
                    }
                }
                override fun onFailure(call: Call<LivestreamHistoryResponse?>, t: Throwable) {

                }
            })
        }
        return mutableLiveData
    }

    /**
     * No 401 retry here. For id 42 the url is appGroup + "/audio-group-content/42/".
     */
    fun getAudioCroups(audioGroupId :Int): MutableLiveData<PartOfAudioGroupResponse> {
        val mutableLiveData = MutableLiveData<PartOfAudioGroupResponse>()
        val url =  BALEndPoints.appGroup + "/audio-group-content/"+ audioGroupId +"/"
        this.isBALSessionValid {
                // Any error or a null body leaves the returned LiveData without a value.
                repository.getPartOfAudioGroups(url).enqueue(object : Callback<PartOfAudioGroupResponse> {
                    override fun onResponse(call: Call<PartOfAudioGroupResponse?>, response: Response<PartOfAudioGroupResponse?>) {
                        if (!call.isCanceled && response.body() != null) {
                            mutableLiveData.postValue(response.body()!!)
                            Timber.e("getAudioCroups "+response.body())
                        }
                    }

                    override fun onFailure(call: Call<PartOfAudioGroupResponse?>, t: Throwable) {
                    }
                })

        }
        return mutableLiveData
    }

    /**
     * Uses the same playlist url as getDetailResponseConvertedToAlbum, e.g. playlistGroup +
     * "/playlist/7" for id 7, but posts the raw DetailResponse and does not retry on 401.
     */
    fun getDetailResponseData(id:Int):MutableLiveData<DetailResponse?>{
        val mutableLiveData = MutableLiveData<DetailResponse?>()
        val url = BALEndPoints.playlistGroup + "/playlist/"+id
        this.isBALSessionValid {
            repository.testDetailResponse(url).enqueue(object : Callback<DetailResponse> {
                override fun onResponse(call: Call<DetailResponse?>, response: Response<DetailResponse?>) {
                    if (!call.isCanceled && response.body()!= null) {
                        mutableLiveData.postValue(response.body()!!)
                    }}

                override fun onFailure(call: Call<DetailResponse?>, t: Throwable) {
                }

            })
        }
        return mutableLiveData
    }

    fun getDetailResponseConvertedToAlbum(id:Int): MutableLiveData<Album> {
        val mutableLiveData = MutableLiveData<Album>()
        val url = BALEndPoints.playlistGroup + "/playlist/"+id
        this.isBALSessionValid {

            repository.testDetailResponse(url).enqueue(object : Callback<DetailResponse> {
                var retried = false
                override fun onResponse(call: Call<DetailResponse?>, response: Response<DetailResponse?>) {
                    if (!call.isCanceled && response.body()!= null) {
                        // Converts the response into an Album before posting, so observers get the
                        // database entity type, not the network response.
                        mutableLiveData.postValue(Album.convertFromDetailResponse(response.body()!!))
                    }else if(response.code() == 401 && !retried){
                        val callback = this
                        retried = true
                        this@LiveStreamViewModel.launchRefreshToken {
                         repository.testDetailResponse(url).enqueue(callback)
                        }
                    }}

                override fun onFailure(call: Call<DetailResponse?>, t: Throwable) {
                }
            })
        }
       return mutableLiveData
    }

    /**
     * Has no return value. Results go to currentShowData, which every call shares, so observers of
     * currentShowLiveData see whichever response posts last.
     */
    fun getCurrentLiveShow(channelId :Int) {
        this.isBALSessionValid {
                repository.getLivestreamCurrentShow(channelId)
                    .enqueue(object : Callback<CurrentShow> {
                        override fun onResponse(call: Call<CurrentShow?>, response: Response<CurrentShow?>) {
                            if (!call.isCanceled && response.body() != null) {
                                    currentShowData.postValue(response.body()!!)
                            }
                        }
                        override fun onFailure(call: Call<CurrentShow?>, t: Throwable) {

                        }
                    })
        }
    }

    /**
     * Unlike the other lookups, this one posts null for failures, so observers can tell a failed
     * lookup from one still pending.
     */
    fun launchLiveStreamCurrentTrack(albumID : Int):MutableLiveData<LiveStreamTrackResponse?>{
        currentAlbum = albumID
        val mutableLiveData = MutableLiveData<LiveStreamTrackResponse?>()
        this.isBALSessionValid {
            repository.getLiveStreamCurrentTrack(albumID).enqueue(object : Callback<LiveStreamTrackResponse>{
                var retried = false
                override fun onResponse(call: Call<LiveStreamTrackResponse?>, response: Response<LiveStreamTrackResponse?>) {
                    if (!call.isCanceled && response.body()!= null){
                        mutableLiveData.postValue(response.body()!!)
                    }else if(response.code()==401 && !retried){
                        val callback = this
                        retried = true
                        this@LiveStreamViewModel.launchRefreshToken {
                            repository.getLiveStreamCurrentTrack(albumID).enqueue(callback)
                        }
                    }else{
                        // Covers a cancelled call, a null body that is not a 401, and a second
                        // 401.
                        mutableLiveData.postValue(null)
                    }

                }
                override fun onFailure(call: Call<LiveStreamTrackResponse?>, t: Throwable) {
                    // Network or parse failures also post null, so the observer always gets a
                    // value once the call ends.
                    mutableLiveData.postValue(null)
                }
            })
        }
        return mutableLiveData
    }


}

/*
 * Fetches a timeline with Retrofit and hands it to PlayListVM by setting timeLine and calling
 * setupTimeLine, while a background job writes it to PantherDb. Reading PantherDb back serves the
 * offline and recently-played paths. Only the last call started by load counts: currentCall is
 * cancelled before a new one starts, and callbacks of a cancelled call return early. Failures post
 * a VMEvent to viewModel.error; on a network failure the stored timelines are offered first.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import android.app.Application
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.playlist.PlayList
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Loads the home timeline for [PlayListVM]: from the playlist group on the network, stored in
 * PantherDb so it can be shown offline, or from that stored copy.
 */
class PlayListService(private val viewModel: PlayListVM, private val application: Application) {

    /**
     * Whether authentication headers are sent is decided once, when the service is built, from
     * paymentAllowed.
     */
    private val playList: PlayList = BALNetworkModule.getRetrofitInstance(
        useAuthenticationHeaders = BALPlayer.paymentAllowed?.isPaymentAllowed == true,
        application = application
    ).create(PlayList::class.java)

    private val playlistRepository = PlaylistRepository(application)

    /**
     * The request whose answer may still be used; each load replaces it.
     */
    private var currentCall: Call<TimeLine>? = null

    /**
     * GET {playlistGroup} (default screen) or {playlistGroup}/screen/{id}. An older request still
     * running is cancelled, so a slow answer for a previous screen cannot replace a newer one.
     */
    fun load(id: Int? = null) {
        // For example, id 12 requests "{playlistGroup}/screen/12".
        val url = if (id == null) BALEndPoints.playlistGroup else "${BALEndPoints.playlistGroup}/screen/$id"
        currentCall?.cancel()
        val call = playList.getMusicList(url)
        currentCall = call
        call.enqueue(object : Callback<TimeLine> {
            override fun onResponse(call: Call<TimeLine>, response: Response<TimeLine>) {
                // A cancelled call can still deliver a callback, so its answer is dropped here.
                if (call.isCanceled) return
                val timeLine = response.body()
                // A non-2xx status or an empty body counts as empty data, and the stored timeline
                // is not consulted then.
                if (response.isSuccessful && timeLine != null) {
                    storeAndShow(timeLine)
                } else {
                    viewModel.error.postValue(VMEvent(PlayListVM.ERROR_EMPTY_DATA))
                }
            }

            override fun onFailure(call: Call<TimeLine>, t: Throwable) {
                if (call.isCanceled) return
                Timber.e(t, "Timeline request failed")
                // The stored timeline is shown when there is one, the error is posted either way.
                loadCacheData()
                viewModel.error.postValue(VMEvent(PlayListVM.ERROR_COMM))
            }
        })
    }

    /**
     * Shows the stored timelines; posts ERROR_EMPTY_DATA when nothing is stored.
     */
    fun loadCacheData() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val stored = PantherDb.getDatabase(application).timeLineDao.getAll()
                if (stored.isEmpty()) {
                    viewModel.error.postValue(VMEvent(PlayListVM.ERROR_EMPTY_DATA))
                } else {
                    // The stored list replaces viewModel.timeLine on the IO thread before
                    // setupTimeLine runs.
                    viewModel.timeLine = stored
                    viewModel.setupTimeLine()
                }
            } catch (e: Exception) {
                Timber.e(e, "Reading stored timeline failed")
                // A failed read is reported like an empty table.
                viewModel.error.postValue(VMEvent(PlayListVM.ERROR_EMPTY_DATA))
            }
        }
    }

    /**
     * Posts the stored timelines to timeLinePlayRecentLocaleDBLiveData (the recently played screen
     * matches its albums against them).
     */
    fun getLocalForMeScreen() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                viewModel.timeLinePlayRecentLocaleDBLiveData.postValue(
                    PantherDb.getDatabase(application).timeLineDao.getAll()
                )
            } catch (e: Exception) {
                // Only logged; timeLinePlayRecentLocaleDBLiveData then receives no value.
                Timber.e(e, "Reading stored timeline failed")
            }
        }
    }

    /**
     * The home keeps only the last loaded screen in the table.
     */
    private fun storeAndShow(timeLine: TimeLine) {
        // The view model is updated before the write, so the screen does not wait for the
        // database; a failed write is only logged and the shown timeline stays.
        viewModel.timeLine = listOf(timeLine)
        viewModel.setupTimeLine()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                playlistRepository.storeTimeline(application, timeLine, true)
            } catch (e: Exception) {
                Timber.e(e, "Storing timeline failed")
            }
        }
    }
}

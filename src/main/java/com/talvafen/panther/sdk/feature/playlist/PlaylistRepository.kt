/*
 * Fetches the screen timelines from the network, reads and writes them in PantherDb, and hands out
 * the live stream calls of the PlayList API. The suspending methods run on Dispatchers.IO and wrap
 * every outcome in ApiResult, logging exceptions and turning them into Error. The methods that
 * return a Call leave its execution to the caller. getPlaylistNetwork remembers the default
 * screen's id in shared preferences, which is how getPlaylistCache finds the default timeline
 * without an id.
 */
package com.talvafen.panther.sdk.feature.playlist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.livestream.AudioGroupsPagingSource
import com.talvafen.panther.sdk.feature.livestream.model.CurrentShow
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryResponse
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse
import com.talvafen.panther.sdk.feature.player.livestream.entities.PartOfAudioGroupResponse
import com.talvafen.panther.sdk.feature.player.livestream.entities.Results
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import timber.log.Timber

/**
 * Timelines (screens), playlist details and live stream data of the PlayList API. Timelines are
 * stored in PantherDb by id (the screen id), so a screen can be shown before the network answers.
 */
class PlaylistRepository(private val context: Context? = null) : BALBaseRepository() {

    /**
     * Premium content is requested with the user's token, so the token is sent only when payment
     * is explicitly allowed. The client is chosen once, at construction.
     */
    private val api: PlayList = BALNetworkModule.getRetrofitInstance(
        BALPlayer.paymentAllowed?.isPaymentAllowed == true
    ).create(PlayList::class.java)

    /**
     * The stored timeline of the screen; without an id, the one the default playlist group answered
     * last. An Error when none is stored.
     */
    suspend fun getPlaylistCache(screenId: Int? = null): ApiResult<TimeLine> = withContext(Dispatchers.IO) {
        // Without a context no database can be opened, so this case returns an Error instead of
        // throwing.
        val appContext = context ?: return@withContext Error<TimeLine>(message = "no context")
        try {
            // -1 marks an id that was never saved: it becomes null and the result is an Error. For
            // example, a saved default of 42 with no screenId looks up row 42.
            val id = screenId ?: BALSharedPreferencesManager.getInstance().sp
                .getInt(DEFAULT_TIMELINE_ID_KEY, -1).takeIf { it != -1 }
            // Loads every stored timeline and takes the first one with that id.
            val stored = id?.let { wanted ->
                PantherDb.getDatabase(appContext).timeLineDao.getAll().firstOrNull { it.id == wanted }
            }
            if (stored != null) Success(stored) else Error(message = "no cached timeline")
        } catch (e: Exception) {
            Timber.e(e, "Reading stored timeline failed")
            Error(message = e.message)
        }
    }

    /**
     * GET {playlistGroup} for the default screen, {playlistGroup}/screen/{id} for another one.
     */
    suspend fun getPlaylistNetwork(screenId: Int? = null): ApiResult<TimeLine> = withContext(Dispatchers.IO) {
        try {
            // For example, screenId 5 gives playlistGroup followed by /screen/5.
            val url = if (screenId == null) BALEndPoints.playlistGroup
            else "${BALEndPoints.playlistGroup}/screen/$screenId"
            // A null response is turned into an exception, so the catch below returns it as an
            // Error.
            val response = api.getMusicListResponse(url)
                ?: throw IllegalStateException("no response")
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Only the default request updates the remembered id, so loading another screen
                // does not change what getPlaylistCache returns without an id.
                if (screenId == null) {
                    BALSharedPreferencesManager.applyInt(DEFAULT_TIMELINE_ID_KEY, body.id)
                }
                // withMenus fills the menu lists before the caller sees the timeline.
                Success(body.withMenus())
            } else {
                // A failed status or an empty body keeps the HTTP code, and handleError builds the
                // message.
                Error(response.code(), handleError(response, false))
            }
        } catch (e: Exception) {
            Timber.e(e, "Timeline request failed")
            Error(message = e.message)
        }
    }

    /**
     * Fills the in-memory legal and main menus from the sections' items, as PlayListStorage does
     * for a stored timeline (the answer's JSON leaves these lists unset).
     */
    private fun TimeLine.withMenus(): TimeLine = apply {
        // Without a context, the timeline is returned with its menu lists as the JSON left them.
        val appContext = context ?: return@apply
        // Collects the items of every section of the given type, in section order. Null sections
        // or null items count as empty.
        fun items(type: String) = sections.orEmpty().filter { it.type == type }.flatMap { it.items.orEmpty() }
        displayLegal = HighlightListHelper.sortHighlights(appContext, items("legal-menu"), this)
        displayMain = HighlightListHelper.sortHighlights(appContext, items("main-menu"), this)
    }

    /**
     * Saves the timeline (replacing the row with the same id); with deleteOthers every other stored
     * timeline is removed first. Runs the queries on the calling thread.
     */
    fun storeTimeline(context: Context, timeLine: TimeLine, deleteOthers: Boolean) {
        // Uses the passed context, not the constructor's, so it also works on a repository built
        // without one.
        val db = PantherDb.getDatabase(context)
        // One transaction: a reader finds the old rows or the new ones, never an emptied table.
        db.runInTransaction {
            // With deleteOthers false, the rows of other screens stay and only the same id is
            // replaced.
            if (deleteOthers) {
                db.timeLineDao.deleteAll()
            }
            db.timeLineDao.insert(timeLine)
        }
    }

    /**
     * The caller executes or enqueues the returned Call.
     */
    fun testDetailResponse(url: String): Call<DetailResponse> = api.testDetailResponse(url)

    fun getPartOfAudioGroups(url: String): Call<PartOfAudioGroupResponse> = api.getPartOfAudioGroups(url)

    /**
     * The streams of an audio group, page by page (see AudioGroupsPagingSource).
     */
    fun getAudioGroups(audioGroupId: Int): LiveData<PagingData<Results>> =
        Pager(
            config = PagingConfig(
                pageSize = AudioGroupsPagingSource.PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { AudioGroupsPagingSource(audioGroupId) }
        ).liveData

    /**
     * GET {appGroup}/playlist/{stationId}/live-stream-history (first page).
     */
    fun getLivestreamHistory(stationId: Int): Call<LivestreamHistoryResponse> =
        api.getLivestreamHistory("${BALEndPoints.appGroup}/playlist/$stationId/live-stream-history")

    /**
     * The history page at a full URL (a section's remote_data_url).
     */
    suspend fun getLivestreamHistory(url: String): ApiResult<LivestreamHistoryResponse> = withContext(Dispatchers.IO) {
        try {
            // Follows the same pattern as getPlaylistNetwork: a null response becomes an
            // exception, and a failed status or an empty body becomes an Error carrying the code.
            val response = api.getLivestreamHistoryResponse(url)
                ?: throw IllegalStateException("no response")
            val body = response.body()
            if (response.isSuccessful && body != null) Success(body)
            else Error(response.code(), handleError(response, false))
        } catch (e: Exception) {
            Timber.e(e, "Live stream history request failed")
            Error(message = e.message)
        }
    }

    /**
     * GET {appGroup}/playlist/{channelId}/current-show/
     */
    fun getLivestreamCurrentShow(channelId: Int): Call<CurrentShow> =
        api.getLivestreamCurrentShow("${BALEndPoints.appGroup}/playlist/$channelId/current-show/")

    /**
     * GET {appGroup}/playlist/{livestreamId}/current-track/
     */
    fun getLiveStreamCurrentTrack(livestreamId: Int): Call<LiveStreamTrackResponse> =
        api.getLiveStreamCurrentTrack("${BALEndPoints.appGroup}/playlist/$livestreamId/current-track/")

    companion object {
        // The preference key that getPlaylistNetwork writes and getPlaylistCache reads.
        private const val DEFAULT_TIMELINE_ID_KEY = "default_timeline_id"
    }
}

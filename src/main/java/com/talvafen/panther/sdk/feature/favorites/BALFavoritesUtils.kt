/*
 * Keeps a user's favorite tracks in step between a remote repository and a local database, and
 * tells the UI and analytics about each change. addFavorite and removeFavorite check connectivity,
 * call the repository with a callback, and on success show a snackbar and hand off to the
 * local-database methods. Those methods do their database work on the IO dispatcher, then switch
 * to the main dispatcher to post EventBus events and record analytics. When the device is offline,
 * a toast is shown and no request is made.
 */
package com.talvafen.panther.sdk.feature.favorites

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.FavoritesDb
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.commons.utils.BALConnectivityUtils
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsTrackModel
import com.talvafen.panther.sdk.analytics.entities.buildType
import com.talvafen.panther.sdk.extensions.vibrate
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesModelRequest
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object BALFavoritesUtils {

    /**
     * One repository instance is shared by every call on this object.
     */
    private val repository = FavoritesRepository.getInstance()

    /**
     * Posts from the main dispatcher, so it can be called from IO coroutines, as updateRecent
     * does.
     */
    private fun notifyRecent(recent: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            EventBus.getDefault().post(FavoriteRecentEvent(recent))
        }
    }

    /**
     * showToast is passed on as notifyUI. When it is false, the added event, the recent
     * notification and the analytics are skipped, but the snackbar still shows.
     */
    fun addFavorite(context: Context, track: TrackListItem, showToast: Boolean = true) {
        if (BALConnectivityUtils.isInternetAvailable(context)) {
            context.vibrate()
            repository.launchUpdateAllFavorites(
                FavoritesModelRequest(
                    track.id,
                    track.albumId
                ), object : BALRestCallback<Any?> {
                    override fun onSuccess(response: Any?) {
                        // A snackbar needs an Activity, so other Context types get no snackbar.
                        if (context is Activity) {
                            BALSnackBarUtils.show(
                                context,
                                context.getString(R.string.favorite_added),
                            )
                        }
                        // The local insert happens only after the remote update succeeds, so the
                        // local database follows the server.
                        saveFavoriteItemInLocaleDatabase(context, track, showToast)
                    }

                    override fun onError(errorMsg: String) {}
                })
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.offline_info),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Unlike addFavorite, this does not vibrate the device.
     */
    fun removeFavorite(context: Context, track: TrackListItem, showToast: Boolean = true) {
        if (BALConnectivityUtils.isInternetAvailable(context)) {
            repository.deleteFavoriteItem(track.id, object : BALRestCallback<Any?> {
                override fun onSuccess(response: Any?) {
                    if (context is Activity) {
                        BALSnackBarUtils.show(
                            context,
                            context.getString(R.string.favorite_removed),
                        )
                    }
                    //Remove the item in UI
                    EventBus.getDefault().post(FavoriteRemovedEvent(track))
                    //Remove the item in DB
                    deleteFavoriteItemFromLocaleDatabase(context, track, showToast)

                }

                override fun onError(errorMsg: String) {}
            })
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.offline_info),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun saveFavoriteItemInLocaleDatabase(
        context: Context,
        track: TrackListItem,
        notifyUI: Boolean
    ) {
        // The insert runs on IO; the UI events move to Main only after the insert has finished.
        GlobalScope.launch(Dispatchers.IO) {
            //Do actions on the local database
            val db = FavoritesDb.getDatabase(context)
            db.favoritesDao.insert(track)

            if (notifyUI) {
                GlobalScope.launch(Dispatchers.Main) {
                    EventBus.getDefault().post(FavoriteAddedEvent(track))
                    notifyRecent(true)

                    trackFavoriteAnalytics(track, false)
                }
            }
        }
    }

    fun deleteFavoriteItemFromLocaleDatabase(
        context: Context,
        track: TrackListItem,
        notifyUI: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            //Do actions on the local database
            val favoritesDao = FavoritesDb.getDatabase(context).favoritesDao
            favoritesDao.delete(track)

            if(notifyUI){
                // The query runs here on IO, before the switch to Main, so the database is never
                // touched on the main thread. For example, removing the only recent favorite gives
                // an empty list, which posts FavoriteRecentEvent(false).
                val recent = favoritesDao.getRecentFavorites()
                GlobalScope.launch(Dispatchers.Main) {
                    EventBus.getDefault().post(FavoriteRemovedEvent(track))

                    if(recent.isEmpty()){
                        notifyRecent(false)
                    }

                    trackFavoriteAnalytics(track, true)
                }
            }
        }
    }

    /**
     * Builds the playlist part from the album fields and the track part from the track fields,
     * with jingle mapped through buildType. isRemove picks the event name: true sends the remove
     * event, false sends the add event.
     */
    fun trackFavoriteAnalytics(item: TrackListItem, isRemove: Boolean) {
        val toAnalyticsPlaylist = AnalyticsPlaylistModel(item.albumId,
            item.albumName,
            item.mode)

        val toAnalyticsTrackModel = AnalyticsTrackModel(item.id,
            item.title, item.jingle.buildType())

        val playlistTrackModel = AnalyticsGenericModel(toAnalyticsPlaylist, toAnalyticsTrackModel)
        if (isRemove) {
            BALAnalytics.getInstance().track("bal.favorite.remove", playlistTrackModel)
        } else {
            BALAnalytics.getInstance().track("bal.favorite.add", playlistTrackModel)
        }
    }

    /**
     * The DAO update runs first, and then FavoriteRecentEvent(false) is always posted, whatever
     * the update changed.
     */
    fun updateRecent(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            //Do actions on the local database
            val db = FavoritesDb.getDatabase(context)
            db.favoritesDao.updateRecent()
            notifyRecent(false)
        }
    }

    /**
     * Clears only the local records; there is no repository call and no event is posted.
     */
    fun removeAll(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            //Do actions on the local database
            val db = FavoritesDb.getDatabase(context)
            db.favoritesDao.deleteAllRecords()
        }
    }
}

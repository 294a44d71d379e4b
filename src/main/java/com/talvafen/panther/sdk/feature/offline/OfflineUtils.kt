/*
 * Keeps a per-album record of offline tracks as a Gson-serialized map from album id to
 * OfflineData, stored under one key in the "preferences_bal_sdk" shared preferences. It also keeps
 * database rows that describe offline content. Every change to the record reads the whole map,
 * edits it and writes it back. buildOfflinePlaylist, savePodcast and deletePodcast save non-empty
 * lists through saveOfflineAlbum, while deletePodcast and cleanOfflineDataIfNeeded remove album
 * keys themselves. cleanOfflineDataIfNeeded expires albums by the entryDate stamped on each save
 * and removes their downloads too, and setupOfflineContentButton wires an empty view to the
 * offline content when any exists.
 */
package com.talvafen.panther.sdk.feature.offline

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.OfflineContent
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.ui.widget.BALEmptyView
import com.talvafen.commons.utils.BALDateUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object OfflineUtils{

    /**
     * Key of the JSON map (album id to OfflineData) inside "preferences_bal_sdk"; every method
     * here that reads or writes the offline record uses it.
     */
    const val OFFLINE_MAP_KEY = "offlineMapSP"


    /**
     * Replaces the album's whole entry, so entryDate restarts at the current time on every save,
     * which resets its age as seen by cleanOfflineDataIfNeeded.
     */
    fun saveOfflineAlbum(context : Context,albumId : Int,playlistRevisionDate : String, songList : ArrayList<TrackListItem>){
        val sharedPref = context.getSharedPreferences("preferences_bal_sdk",Context.MODE_PRIVATE)

        // Empty lists are never stored; an empty list leaves the album's old entry untouched.
        if(songList.isNotEmpty()){
            val oAlbum = OfflineData(albumId,songList,playlistRevisionDate,System.currentTimeMillis())
            val offlineMapString = sharedPref.getString(OFFLINE_MAP_KEY,null)
            val offlineMap : HashMap<Int,OfflineData>
            if(!offlineMapString.isNullOrEmpty()){
                 // If the stored JSON cannot be parsed the map starts empty, so the write below
                 // keeps only this album's entry.
                 offlineMap = try {
                     Gson().fromJson(offlineMapString,object : TypeToken<HashMap<Int,OfflineData>>(){}.type)
                } catch (e : Exception){
                    Timber.e("Error parsing offline map: $e")
                    hashMapOf()
                }

            } else {
                offlineMap = hashMapOf()
            }

            offlineMap[albumId] = oAlbum
            sharedPref.edit()
                .putString(OFFLINE_MAP_KEY, Gson().toJson(offlineMap))
                .apply()


        }

    }

    fun buildOfflinePlaylist(
        context: Context,
        selectedAlbumId: Int,
        playlistRevisionDate: String,
        list: ArrayList<TrackListItem>,
        selectedTrackIndex: Int
    ) : ArrayList<TrackListItem>{
        val offlineList = ArrayList<TrackListItem>()
        if(list.isNotEmpty()){
            // Budget in milliseconds: with downloadTimeSpan = 2 it is 2 * 60 * 60 * 1000 =
            // 7,200,000, and each taken track's duration is subtracted from it.
            var selectedTrackTimeLeft = BALPlayer.downloadTimeSpan * 60 * 60 * 1000L
            // Rotates the list to start at the selected track, e.g. five tracks with index 2 give
            // the order 2, 3, 4, 0, 1; selectedTrackIndex must lie in 0..size or subList throws.
            val newQueue = (list.subList(selectedTrackIndex, list.size)) + (list.subList(0, selectedTrackIndex))
            for (songToSave in newQueue) {

                // A track equal to one already taken is skipped, so repeated entries are kept
                // once.
                if(offlineList.contains(songToSave)){
                    continue
                }

                val fileSize = songToSave.duration

                // Stops at the first track longer than what is left; later, shorter tracks are not
                // considered.
                if(fileSize > selectedTrackTimeLeft){
                    break
                }

                // A duration exactly equal to the remaining budget is neither taken nor ends the
                // loop, so the next track is tried.
                if(fileSize < selectedTrackTimeLeft){
                    offlineList.add(songToSave.copy())
                    selectedTrackTimeLeft -= fileSize

                }

            }

            /* Save album playlist */
            saveOfflineAlbum(context, selectedAlbumId, playlistRevisionDate, offlineList)

            return offlineList
        }else{
            return offlineList
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun cleanOfflineDataIfNeeded(context: Context){
        // Runs detached on the IO dispatcher, so the call returns at once and the cleanup is not
        // tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            val sharedPref = context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
            try {
                val offlineMapString = sharedPref.getString(OFFLINE_MAP_KEY, "")
                // No stored map means nothing to clean; a parse failure is logged by the catch and
                // leaves the stored value unchanged.
                if(!offlineMapString.isNullOrEmpty()){
                    val offlineMap = Gson().fromJson<HashMap<Int,OfflineData>>(offlineMapString, object : TypeToken<HashMap<Int, OfflineData>>(){}.type)


                    val iterator = offlineMap.iterator()
                    while (iterator.hasNext()) {
                        val oAlbum = iterator.next()
                        val entryDate = oAlbum.value.entryDate
                        val currentDate =  System.currentTimeMillis()
                        // An album expires only when the day count strictly exceeds
                        // BALPlayer.offlineDays; its downloaded media is removed before its map
                        // entry.
                        val dayDelta = BALDateUtils.daysBetween(currentDate, entryDate)
                        if(dayDelta > BALPlayer.offlineDays){
                            Timber.v("Download: ${oAlbum.value.albumId} was deleted")
                            BALExoDownloadManager.instance(context).removeAlbum(oAlbum.value.albumId)

                            // Removing through the iterator lets entries be dropped while looping
                            // over the map.
                            iterator.remove()
                        }
                    }
                    // The map is written back even when nothing expired.
                    sharedPref.edit().putString(OFFLINE_MAP_KEY, Gson().toJson(offlineMap)).apply()
                }
            } catch (e : Exception){
                Timber.e(e)
            }
        }
    }

    fun deletePodcast(
        context: Context,
        track: TrackListItem,
        selectedAlbumId: Int,
        albumRevisionDate: String
    ) {
        // Removes the first saved song with the track's id; an unknown album leaves offlineList
        // empty, and the final save then does nothing.
        val currentAlbum = getOfflineAlbum(context,selectedAlbumId)
        val offlineList = ArrayList<TrackListItem>()
        currentAlbum?.let {
            offlineList.addAll(currentAlbum.songs.orEmpty())
            offlineList.find { it.id == track.id }?.let { offlineList.removeAt(offlineList.indexOf(it.copy())) }
        }

        // When the last song is removed the album key is deleted here directly, since
        // saveOfflineAlbum ignores empty lists and would leave the old entry in place.
        if(currentAlbum != null && offlineList.isEmpty()){
            val sharedPref = context.getSharedPreferences("preferences_bal_sdk",Context.MODE_PRIVATE)
            try {
                val offlineMap = Gson().fromJson<HashMap<Int,OfflineData>>(sharedPref.getString(OFFLINE_MAP_KEY,""),
                    object : TypeToken<HashMap<Int, OfflineData>>(){}.type)
                offlineMap.remove(selectedAlbumId)
                sharedPref.edit().putString(OFFLINE_MAP_KEY, Gson().toJson(offlineMap)).apply()
            } catch (e : Exception){
                Timber.e(e)
            }
            return
        }


        // Saving the shortened list also restamps entryDate.
        saveOfflineAlbum(context, selectedAlbumId, albumRevisionDate, offlineList)
    }


    /**
     * Hands the URLs to OfflineImageManager under the album id and also preloads each one through
     * Glide.
     */
    fun downloadImages(context: Context, albumId: Int, urls: ArrayList<String>) {
        OfflineImageManager.downloadImages(context, albumId, urls)
        for(imageUrl in urls){
            Glide.with(context).load(imageUrl).memoryTreatment().preload()
        }

    }

    /** @deprecated Use downloadImages with albumId parameter */
    @Deprecated("Use downloadImages with albumId parameter", ReplaceWith("downloadImages(context, albumId, url)"))
    fun downloadImages(context: Context, url: ArrayList<String>) {
        for(imageUrl in url){
            Glide.with(context).load(imageUrl).memoryTreatment().preload()
        }

    }

    /**
     * Returns null when the album has no entry or when reading or parsing the map throws.
     */
    fun getOfflineAlbum(context : Context,albumId : Int): OfflineData? {
        val sharedPref = context.getSharedPreferences("preferences_bal_sdk",Context.MODE_PRIVATE)
        val offlineMapString = sharedPref.getString(OFFLINE_MAP_KEY,"")

        return try {
            val offlineMap = Gson().fromJson<HashMap<Int,OfflineData>>(offlineMapString,
                object : TypeToken<HashMap<Int, OfflineData>>(){}.type)
            offlineMap[albumId]
        }catch (e : Exception){
            null
        }

    }

    /**
     * Appends the track to the album's saved songs, creating the entry if absent; nothing stops
     * the same track being added twice, and the save restamps entryDate.
     */
    fun savePodcast(
        context: Context,
        track: TrackListItem,
        selectedAlbumId: Int,
        albumRevisionDate: String
    ) {
        val currentAlbum = getOfflineAlbum(context,selectedAlbumId)
        val offlineList = ArrayList<TrackListItem>()
        currentAlbum?.let {
            offlineList.addAll(currentAlbum.songs.orEmpty())
        }

        offlineList.add(track)

        saveOfflineAlbum(context, selectedAlbumId, albumRevisionDate, offlineList)
    }

    fun deleteContentDB(context : Context,id : Int){
        val db = PantherDb.getDatabase(context)
        db.offlineContentDao.deleteOfflineContent(id)
    }

    fun saveContentToDB(
        context: Context,
        id : Int,
        title : String,
        cover : String,
        subtitle : String,
        subtitle2 : String,
        type : String,
        con: Album?,
        pode : TrackListItem?
    ){
        val offlineContentDao = PantherDb.getDatabase(context).offlineContentDao
        // Inserts only when no row with this id exists; an existing row is left as is, not updated
        // with the new title, cover or content.
        if(offlineContentDao.checkOfflineContentAvailable(id) == null){
            offlineContentDao.saveOfflineContent(OfflineContent(id, cover, title, subtitle, subtitle2, type,con,pode,System.currentTimeMillis()))
        }
    }

    fun setupOfflineContentButton(lifecycleCoroutineScope : LifecycleCoroutineScope,activity : Activity, balEmptyView: BALEmptyView){
        // The row count is read on the IO dispatcher and the view is changed only on Main; the job
        // ends with the given lifecycle scope, and with no offline content the empty view stays as
        // it was.
        lifecycleCoroutineScope.launch(Dispatchers.IO) {
            if(PantherDb.getDatabase(activity).offlineContentDao.getRowCountInt() >= 1){
                withContext(Dispatchers.Main){
                    balEmptyView.setButtonText(activity.getString(R.string.go_to_offline_content_button))
                    //if mini player is visible add space
                    val miniLayoutIsVisible = BALMiniPlayerManager.getInstance().isVisible()
                    // The larger margin leaves room for the mini player while it is showing.
                    val margin = if(miniLayoutIsVisible) 136.toDp() else 80.toDp()
                    balEmptyView.setButtonMargin(margin)
                    // The click casts activity to BALPlayerActivity, so the button only works when
                    // this is called from that activity; any other activity throws on click.
                    balEmptyView.setButtonClick {
                        (activity as BALPlayerActivity).selectForMeTab()
                    }
                }
            }
        }
    }

}

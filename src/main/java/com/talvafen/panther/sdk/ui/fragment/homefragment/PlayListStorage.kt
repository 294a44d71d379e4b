/*
 * Saves a timeline with the PantherDb timeline DAO and then builds display data on the first
 * stored record. insertTimeLine reads the stored records, replaces null lists with empty ones,
 * inserts, and reads the records again. It then turns each playlist of the first record into an
 * Album and, in update mode, marks playlists as new or outdated against the earlier snapshot.
 * Last, it fills the legal menu, the main menu and the recently-played sections on that same
 * record. The menu helpers write into index 0 of the list they get, so that list must not be
 * empty.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.Highlight
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.commons.utils.BALRecentlyPlayedUtils
import timber.log.Timber
import java.text.SimpleDateFormat

/**
 * Saves the timeline and marks new and outdated playlists.
 */
class PlayListStorage(private val viewModel: PlayListVM?,
                      val context: Context,
                      private val isUpdate: Boolean = false) {


    /**
     * Collects the highlights of every "legal-menu" section of the given timeline, sorts them with
     * HighlightListHelper and stores them on the first element of timeLines; when sections is null
     * nothing is changed.
     */
    private fun applyLegalMenu(timeLine: TimeLine, timeLines: MutableList<TimeLine>) {
        if (timeLine.sections != null) {
            val displayHighlights = ArrayList<Highlight>()
            for (section in timeLine.sections!!) {
                if (section.type == "legal-menu" && section.items != null) {
                    for (highlight in section.items!!) {
                        displayHighlights.add(highlight)
                    }
                }
            }

            timeLines[0].displayLegal = HighlightListHelper.sortHighlights(context, displayHighlights, timeLines[0])
        }
    }

    /**
     * Works like applyLegalMenu for "main-menu" sections, but the result goes into displayMain.
     */
    private fun applyMainMenu(timeLine: TimeLine, timeLines: MutableList<TimeLine>) {
        if (timeLine.sections != null) {
            val displayHighlights = ArrayList<Highlight>()
            for (section in timeLine.sections!!) {
                if (section.type == "main-menu" && section.items != null) {
                    // As in the legal menu, a main-menu section with null items is skipped.
                    for (highlight in section.items!!) {
                        displayHighlights.add(highlight)
                    }
                }
            }
            timeLines[0].displayMain = HighlightListHelper.sortHighlights(context, displayHighlights, timeLines[0])
        }
    }

    fun getSavedTimeLine(): MutableList<TimeLine> {
        return PantherDb.getDatabase(context).timeLineDao.all
    }

    fun insertTimeLine(timeLine: TimeLine): MutableList<TimeLine> {
        val timeLineDao = PantherDb.getDatabase(context).timeLineDao
        val oldRecords = timeLineDao.all
        // This is a second read of the same table before the insert, so oldRecords and
        // oldAlbumRecord both show the state from before this timeline was saved.
        val oldAlbumRecord = timeLineDao.all
        Timber.d("saved timeline record count is :%s", oldRecords.size)
        val oldAlbums = ArrayList<PlayList>()
        if (!oldAlbumRecord.isEmpty()) {

            // Keeps the playlists of the earlier first record whose id does not appear in the
            // incoming timeline.
            for (oldAlbum in oldAlbumRecord[0].playlists) {
                val oldAlbumFiltered = timeLine.playlists.firstOrNull { (it.id == oldAlbum.id) }
                if (oldAlbumFiltered == null) {
                    oldAlbums.add(oldAlbum)
                }
            }
        }

        // Null lists are replaced with empty ones before the timeline is stored.
        if (timeLine.highlight_items == null) {
            timeLine.highlight_items = ArrayList()
        }
        if (timeLine.articles == null) {
            timeLine.articles = ArrayList()
        }
        if (timeLine.live_streams == null) {
            timeLine.live_streams = ArrayList()
        }
        if (timeLine.sections == null) {
            timeLine.sections = ArrayList()
        }
        timeLineDao.insert(timeLine)

        // Reading again after the insert gives the stored form; the code below assumes at least
        // one record and only decorates index 0.
        val newRecord = timeLineDao.all
        Timber.d("after saving timeline record count is :%s", newRecord.size)
        Timber.d(timeLine.toString())

        val list = ArrayList<Album>()
        for (newAlbumItem in newRecord[0].playlists) {
            val albumItem = Album.convertFromPlaylist(newAlbumItem)
            // The view model's flag is used when there is a view model, and the constructor flag
            // only when there is none; outside update mode no playlist is marked.
            if (viewModel?.isUpdate ?: isUpdate) {
                if (!oldAlbumRecord.isEmpty()) {

                    // Matches by id, and with duplicate ids the last stored playlist wins; a
                    // playlist with no match is marked new.
                    val oldAlbum = oldAlbumRecord[0].playlists.lastOrNull { (it.id == newAlbumItem.id); }

                    if (oldAlbum == null) {
                        albumItem.new = true
                        newAlbumItem.isNew = true
                    }

                    // Both revisions must be present. A revision parse error throws ParseException
                    // out of insertTimeLine, and only a strictly later new revision marks the
                    // playlist outdated.
                    if (oldAlbum != null && oldAlbum.revision != null && newAlbumItem.revision != null) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
                        val sdfZ = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")

                        // Revisions with a "T" use the ISO-style pattern, others the
                        // space-separated one.
                        val oldRevisionDate = if (oldAlbum.revision?.contains("T") == true) {
                            sdfZ.parse(oldAlbum.revision)
                        } else {
                            sdf.parse(oldAlbum.revision)
                        }
                        val newRevisionDate = if (newAlbumItem.revision?.contains("T") == true) {
                            sdfZ.parse(newAlbumItem.revision)
                        } else {
                            sdf.parse(newAlbumItem.revision)
                        }
                        if (newRevisionDate.after(oldRevisionDate)) {
                            albumItem.outdated = true
                            newAlbumItem.isOutdated = true
                        }
                    }
                }
            }
            list.add(albumItem)
        }
        newRecord[0].displayAlbums = list

        // The menus are built from the incoming timeline's sections but are stored on the re-read
        // record.
        applyLegalMenu(timeLine, newRecord)
        applyMainMenu(timeLine, newRecord)

        // Each recently-played section gets its items from the re-read first record.
        newRecord[0]?.sections?.forEach {
            if(it.type == "recently-played"){
                it.displayItems = BALRecentlyPlayedUtils.getRecentlyPlayedItems(context, newRecord[0])
            }
        }

        return newRecord.toMutableList()
    }
}

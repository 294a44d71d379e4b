/*
 * Routes a tapped timeline highlight to the screen that fits it. onHighlightClick first checks for
 * a link into the app's own domain. If found, it looks up a playlist by slug in the first stored
 * timeline row on an IO coroutine, then opens it on the main thread. Otherwise it branches on the
 * highlight type: playlist-like and live stream types pick an album by the highlight's position in
 * the given timeline, mix and PDF open by id, and the remaining types open an external link or an
 * article. handleNewsItemFromHighlight opens news detail directly and needs no timeline.
 */
package com.talvafen.panther.sdk.helpers

import androidx.fragment.app.FragmentActivity

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.livetv.LiveTVPlayerActivity
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator
import com.talvafen.panther.sdk.ui.fragment.newsfragment.ArticlesNavigator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HighlightClickHelper {

    /**
     * The payload carries only id, image and title, with needsDetailFromServer set true;
     * showPlayer is passed through as isVideo.
     */
    fun handleNewsItemFromHighlight(highlight : DisplayHighlight, activity : FragmentActivity, showPlayer : Boolean) {
        val payload = Payload.VideoPayload.News(
            highlight.id, highlight.imageUrl, highlight.title
        )
        FragmentNavigator.openNewsDetail(
            activity = activity,
            news = payload,
            needsDetailFromServer = true,
            isVideo = showPlayer
        )
    }

    /**
     * idToOpen is passed on to the detail screen and deeplinkAction is passed only to live stream
     * details. Their defaults, 0 and "", apply when the caller gives none.
     */
    fun onHighlightClick(
        highlight : DisplayHighlight,
        activity : FragmentActivity,
        timeline : TimeLine?,
        idToOpen:Int = 0,
        deeplinkAction:String = ""
    ){
        //External url
        if(highlight.externalUrl?.isNotEmpty() == true) {
            // This path is taken only when the base domain is non-empty and appears in the URL;
            // otherwise control falls through to the type branches below, whatever the type.
            val externalFirstPartDomain = BALPlayer.baseAppLinkDomain
            if (externalFirstPartDomain?.isNotEmpty() == true &&
                highlight.externalUrl!!.contains(externalFirstPartDomain)
            ) {
                // The database is read on the IO dispatcher, so navigation is switched back to
                // Main before any screen opens.
                GlobalScope.launch(Dispatchers.IO) {
                    val dbObj = PantherDb.Companion.getDatabase(activity)
                    // Only the first stored timeline row is read, not the timeline argument. With
                    // no stored rows, nothing opens.
                    val line =  dbObj.timeLineDao.getAll().firstOrNull() ?: return@launch
                    // Matching is by substring, so the first playlist in stored order whose slug
                    // occurs anywhere in the URL wins. For example, a URL ending in summer-hits
                    // matches a playlist with slug summer if that one comes first.
                    val item = line.playlists.find {
                        highlight.externalUrl!!.contains(it.slug)
                    }
                    if (item != null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            FragmentNavigator.openDetailScreen(
                                activity = activity,
                                album = Album.Companion.convertFromPlaylist(item)
                            )
                        }
                    }
                }
                // The method returns right after launching, so in-domain links never reach the
                // type branches; when no playlist matches, nothing opens.
                return
            }

        }

        if(highlight.type == HighlightItemTypes.PLAYLIST.type ||
            highlight.type == HighlightItemTypes.PODCAST.type ||
            highlight.type == HighlightItemTypes.DJMIX.type) {
            if(timeline?.playlists?.isNotEmpty() == true) {
                // indexInParentList indexes timeline.playlists; an index equal to or past its size
                // opens nothing.
                if (highlight.indexInParentList < timeline.playlists.size) {
                    val item = timeline.playlists[highlight.indexInParentList]
                    GlobalScope.launch(Dispatchers.Main) {
                        FragmentNavigator.openDetailScreen(
                            activity = activity,
                            album = Album.Companion.convertFromPlaylist(item),
                            idToOpen = idToOpen
                        )
                    }
                }
            }
        } else if(highlight.type == HighlightItemTypes.LIVE_STREAM.type ||
            highlight.type == HighlightItemTypes.LIVESTREAM.type
        ) {
            if(timeline != null) {
                // Live streams take priority. When the list is non-empty, the index is applied to
                // live_streams only. With 2 live streams and index 3, album is null even if
                // playlists has 4 entries. The index falls back to playlists only when
                // live_streams is null or empty.
                val album : Album? = if(timeline.live_streams?.isNotEmpty() == true){
                    if (highlight.indexInParentList < (timeline.live_streams?.size ?: 0)) {
                        Album.Companion.convertFromLiveStream(timeline!!.live_streams!![highlight.indexInParentList])
                    }else {
                        null
                    }
                }else if (highlight.indexInParentList < timeline.playlists.size){
                    Album.Companion.convertFromPlaylist(timeline.playlists[highlight.indexInParentList])
                } else {
                    null
                }

                if(album != null) {
                    // CHECK IF HIGHLIGHT IS IN TIMELINE SECTIONS
                    val sectionItems = timeline.sections?.firstOrNull()?.items
                    // Only the first section is checked; the flag is true when one of its items
                    // has a target_id equal to the album id, and false when sections or items are
                    // null.
                    val isHighlightSection = sectionItems?.any { it.target_id == album.id } == true

                    GlobalScope.launch(Dispatchers.Main) {
                        FragmentNavigator.openDetailScreen(
                            activity = activity,
                            album = album,
                            idToOpen = idToOpen,
                            isHighlightSection = isHighlightSection,
                            deeplinkAction = deeplinkAction
                        )
                    }
                }
            }
        } else if(highlight.type == HighlightItemTypes.MIX.type) {
            // Mix and PDF details open by the highlight id alone; the timeline is not consulted.
            GlobalScope.launch(Dispatchers.Main) {
                FragmentNavigator.openMixDetails(activity,
                    highlight.id)
            }
        } else if(highlight.type == HighlightItemTypes.PDF.type) {
            GlobalScope.launch(Dispatchers.Main) {
                FragmentNavigator.openPDFDetail(activity,
                    highlight.id)
            }
        } else if(highlight.type == HighlightItemTypes.UPDATE.type) {
            // Reached only when the URL is empty, null or outside the app's link domain, since
            // in-domain links returned earlier.
            BALLinkUtils.openExternalLink(
                activity = activity,
                externalLink = highlight.externalUrl
            )
        }
        else {
            // Any other type prefers a non-empty external URL. Otherwise it looks up the article
            // with the same id in timeline.articles; a null timeline or no matching article does
            // nothing.
            if(highlight.externalUrl?.isNotEmpty() == true) {
                BALLinkUtils.openExternalLink(
                    activity,
                    highlight.externalUrl)
            }
            else if(timeline != null) {
                val item = timeline.articles?.find { it.id == highlight.id }
                item?.let {
                    if(item.videoUrl?.isNotEmpty() == true) {
                        // Any current player service playback is paused before the live TV
                        // activity starts; a null service skips the pause.
                        val service =  BALPlayerManager.Companion.getInstance().pantherPlayerService
                        service?.pause()
                        LiveTVPlayerActivity.Companion.startLiveTV(activity,
                            item.videoUrl,
                            it.id,item.title)
                    }
                    else {
                        // Missing image URL, external link and news tag are passed as empty
                        // strings, a missing playable flag as false, and the type is always
                        // ARTICLE.
                        ArticlesNavigator.showArticlesFragment(
                            activity,
                            item.id,
                            item.image_url ?: "",
                            item.external_link ?: "",
                            item.contentType,
                            item.content,
                            item.htmlContent,
                            item.title,
                            HighlightItemTypes.ARTICLE.type,
                            newsTag = item.newsMainTag ?: "",
                            playable = item.playable ?: false
                        )
                    }
                }
            }
        }

    }
}

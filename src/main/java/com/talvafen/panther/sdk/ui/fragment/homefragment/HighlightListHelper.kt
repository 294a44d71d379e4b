/*
 * Turns timeline highlight entries into DisplayHighlight rows by finding each target among the
 * timeline's playlists, persons, articles, PDFs or live streams. Each public sortHighlights
 * overload calls a per-type finder, which returns a placeholder with id and index -1 when the
 * target is absent. Such placeholders and null results are dropped, so the output keeps input
 * order but omits unresolved entries. Playlist lookups may swap in the album last saved for an
 * audio group, read from shared preferences. mapSectionItemsToDisplaySocial separately maps social
 * entries to icon-and-link pairs.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import android.content.Context
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.DisplaySocial
import com.talvafen.commons.api.pojo.response.timeline.Highlight
import com.talvafen.commons.api.pojo.response.timeline.LiveStream
import com.talvafen.commons.api.pojo.response.timeline.PDF
import com.talvafen.commons.api.pojo.response.timeline.Person
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.panther.sdk.options.SocialMediaUtils
import timber.log.Timber

object HighlightListHelper {
    /**
     * Picks a finder by the type string, and the first matching branch wins. PLAYLIST, PODCAST,
     * DJMIX and LIVESTREAM all search the playlists. Returns null only when the needed article,
     * PDF or live stream list is itself null.
     */
    private fun resolveHighlight(context: Context, homeObject: TimeLine, id: Int, stringId: String, type: String?): DisplayHighlight? {
        return when {
            type == HighlightItemTypes.PLAYLIST.type -> findPlaylistHighlight(id, homeObject.playlists)

            type == HighlightItemTypes.PODCAST.type -> findPlaylistHighlight(id, homeObject.playlists)

            type == HighlightItemTypes.DJMIX.type -> findPlaylistHighlight(id, homeObject.playlists)

            type == HighlightItemTypes.PERSON.type -> {
                // Persons are matched on the string id, not the numeric id; the detail persons are
                // searched only when the top-level search gives the -1 placeholder.
                val highlight = findPersonHighlight(stringId, homeObject.persons, homeObject.articles)
                //If the id is not found among the top-level persons, look among the detail persons.
                if (highlight.id == -1) findPersonHighlight(stringId, homeObject.detailPersons, homeObject.articles) else highlight
            }

            // A null articles list gives null here, which sortHighlights skips like a miss.
            type == HighlightItemTypes.ARTICLE.type -> homeObject.articles?.let { findArticleHighlight(id, it) }

            type == HighlightItemTypes.PDF.type -> homeObject.pdfs?.let { findPdfHighlight(id, it) }

            type == HighlightItemTypes.LIVE_STREAM.type -> homeObject.live_streams?.let { findLiveStreamHighlight(id, it) }

            // LIVESTREAM resolves from the playlists, while LIVE_STREAM above uses the live stream
            // list.
            type == HighlightItemTypes.LIVESTREAM.type -> findPlaylistHighlight(id, homeObject.playlists)
            else -> DisplayHighlight(
                -1, // not applicable because we should only be processing those above values
                -1, // not applicable because we should only be processing those above values
                HighlightItemTypes.UPDATE.type, // highlight item type is update, the catch when there is no matching type
                context.getString(R.string.unknown_highlight_item_title),
                context.getString(R.string.unknown_highlight_item_subtitle_android),
                "",
                homeObject.config?.android?.app_store_link ?: ""
            )

        }
    }

    /**
     * Resolves each highlight in turn and keeps the found ones in input order; nothing is
     * reordered. A missing target_id becomes -1 and a missing target_string_id becomes an empty
     * string before lookup. Example: entries for article 5 and an absent PDF 9 give a single
     * article row.
     */
    fun sortHighlights(context: Context, highlights: List<Highlight>, timeLine: TimeLine): ArrayList<DisplayHighlight> {
        val list = ArrayList<DisplayHighlight>()
        highlights.forEach {
            // Fallback rows for unknown types also carry id -1, so they are dropped by the check
            // below as well.
            val displayHighlight = resolveHighlight(context, timeLine, it.target_id ?: -1, it.target_string_id ?: "", it.type)
            displayHighlight?.let { highlight ->
                //If the id == -1, then it means it should be ignored.
                if (highlight.id == -1) return@forEach

                //If the index was -1, then it was not found in the tree and should be ignored.
                if (highlight.indexInParentList == -1) return@forEach

                //Add the FOUND highlight to the list
                list.add(highlight)
            }
        }

        return list
    }

    /**
     * Looks every entry up among the articles only, whatever its type; if the articles list is
     * null, no entry resolves and the result is empty.
     */
    fun sortHighlights(timeLine: DetailResponse): ArrayList<DisplayHighlight> {
        val list = ArrayList<DisplayHighlight>()
        timeLine.highlight_items.forEach {
            val displayHighlight = timeLine.articles?.let { articles ->
                findArticleHighlight(it.target_id ?: -1, articles)
            }
            displayHighlight?.let { highlight ->
                //If the id == -1, then it means it should be ignored.
                if (highlight.id == -1) return@forEach

                //If the index was -1, then it was not found in the tree and should be ignored.
                if (highlight.indexInParentList == -1) return@forEach

                //Add the FOUND highlight to the list
                list.add(highlight)
            }
        }

        return list
    }

    // Every matching person is visited, so the last match wins.
    private fun findPersonHighlight(otherOtherId: String, persons: List<Person>?, articles: List<Article>?): DisplayHighlight {
        // Placeholder returned when no person matches; its -1 id and index make the callers treat
        // it as not found.
        var highlight = DisplayHighlight(-1, -1, "", "", "", "", null)
        persons?.forEach {

            val person = it.person

            if (otherOtherId == it.id) {
                // The linked article is the first one whose id equals the entry's article field;
                // its external link becomes the row's link.
                val article = articles?.firstOrNull { a -> a.id == it.article }
                // The row id is fixed at 0, not taken from the person, so a match passes the id ==
                // -1 check in sortHighlights. The subtitle prefers the entry's role over the
                // person's own role.
                highlight = DisplayHighlight(
                    0,
                    persons.indexOf(it),
                    HighlightItemTypes.PERSON.type,
                    person?.name ?: "",
                    it.role ?: person?.role ?: "",
                    person?.picture,
                    article?.external_link,
                    null,
                    person?.article,
                    person?.picture
                )
            }
        }

        // Logs the found index, which stays -1 when nothing matched.
        Timber.d("INDEX = %d", highlight.indexInParentList)
        return highlight
    }

    /**
     * Scans the PDFs and stops at the first one with the given id; indexOf gives the first element
     * equal to it.
     */
    private fun findPdfHighlight(id: Int, pdfs: List<PDF>): DisplayHighlight {
        var highlight = DisplayHighlight(-1, -1, "", "", "", "", null)
        for (pdf in pdfs) {
            if (id == pdf.id) {
                highlight = DisplayHighlight(
                    pdf.id,
                    pdfs.indexOf(pdf),
                    "pdf",
                    pdf.title,
                    pdf.subtitle,
                    pdf.imageUrl,
                    pdf.externalLink,
                    pdf.subtitle2,
                    accessLevel = pdf.accessLevel,
                    publishedDate = pdf.publishedDate
                )
                // Stopping here means a duplicate id later in the list is never used.
                break
            }
        }

        Timber.d("INDEX = %d", highlight.indexInParentList)
        return highlight
    }

    /**
     * Returns the first live stream with the given id; the image prefers the superhighlight image
     * over the cover image.
     */
    @Deprecated("Not handled in backend")
    private fun findLiveStreamHighlight(id: Int, livestreams: List<LiveStream>): DisplayHighlight {
        var highlight = DisplayHighlight(-1, -1, "", "", "", "", null)
        for (stream in livestreams) {
            if (id == stream.id) {
                highlight = DisplayHighlight(
                    stream.id,
                    livestreams.indexOf(stream),
                    "live_stream",
                    stream.name_display,
                    stream.subtitle ?: "",
                    stream.superhighlight_image_url ?: stream.cover_image_url,
                    null,
                    imageUrl3 = stream.og_image_url,
                    partOfAudioGroup = stream.partOfAudioGroup,
                    audioGroupIds = stream.audioGroupIds
                )
                break
            }
        }

        Timber.d("INDEX = %d", highlight.indexInParentList)
        return highlight
    }

    /**
     * Finds the first playlist with the given id and builds its row, or returns the -1 placeholder
     * when none matches.
     */
    private fun findPlaylistHighlight(id: Int, playlist: List<PlayList>): DisplayHighlight {
        var highlight = DisplayHighlight(-1, -1, "", "", "", "", null)

        for (playlistItem in playlist) {
            if (id != playlistItem.id) continue

            // Playlists of an audio group show the album last saved for that group, if any.
            if (playlistItem.partOfAudioGroup == true) {
                // The saved album is looked up by the playlist's first audio group id.
                val latestAudioGroup = BALSharedPreferencesManager.getInstance().getLastSavedAlbumForAudioGroup(playlistItem.audioGroupIds[0])
                // When nothing is saved for the group, control falls through to build the row from
                // the playlist itself.
                if (latestAudioGroup != null) {
                    // Titles, images and the sponsored flag come from the saved album, while the
                    // id, index, mode, access level and promotion fields stay with the playlist.
                    highlight = DisplayHighlight(
                        playlistItem.id,
                        playlist.indexOf(playlistItem),
                        playlistItem.mode ?: HighlightItemTypes.PLAYLIST.type,
                        latestAudioGroup.name_display,
                        latestAudioGroup.subtitle ?: "",
                        latestAudioGroup.cover_image_url,
                        null,
                        latestAudioGroup.subtitle2,
                        imageUrl3 = latestAudioGroup.og_image_url,
                        accessLevel = playlistItem.accessLevel,
                        isSponsored = latestAudioGroup.isSponsored,
                        promoted_logo = playlistItem.promoted_logo,
                        promotedLink = playlistItem.promoted_link,
                        promotedTitle = playlistItem.promotedTitle,
                        partOfAudioGroup = latestAudioGroup.partOfAudioGroup,
                        audioGroupIds = latestAudioGroup.audioGroupIds
                    )
                    break
                }
            }
            // A null mode falls back to the PLAYLIST type, and the image prefers the
            // superhighlight image over the cover image.
            highlight = DisplayHighlight(
                playlistItem.id,
                playlist.indexOf(playlistItem),
                playlistItem.mode ?: HighlightItemTypes.PLAYLIST.type,
                playlistItem.name_display,
                playlistItem.subtitle,
                playlistItem.superhighlight_image_url ?: playlistItem.cover_image_url,
                null,
                playlistItem.subtitle2,
                imageUrl3 = playlistItem.og_image_url,
                accessLevel = playlistItem.accessLevel,
                isSponsored = playlistItem.isSponsored,
                promoted_logo = playlistItem.promoted_logo,
                promotedLink = playlistItem.promoted_link,
                promotedTitle = playlistItem.promotedTitle,
                partOfAudioGroup = playlistItem.partOfAudioGroup,
                audioGroupIds = playlistItem.audioGroupIds
            )
            break
        }

        Timber.d("INDEX = %d", highlight.indexInParentList)
        return highlight
    }

    /**
     * Returns a row for the first article with the given id, or the -1 placeholder. The article id
     * is passed twice, as the row id and as the ninth argument.
     */
    private fun findArticleHighlight(id: Int, articles: List<Article>): DisplayHighlight {
        var highlight = DisplayHighlight(-1, -1, "", "", "", "", null)

        for (article in articles) {
            if (id != article.id) continue
            highlight = DisplayHighlight(
                article.id,
                articles.indexOf(article),
                "article",
                article.title,
                article.subtitle ?: "",
                article.image_url,
                article.external_link,
                article.subtitle2,
                article.id,
                accessLevel = article.accessLevel,
                isSponsored = article.isSponsored,
                publishedDate = article.publishedDate
            )
            break
        }
        Timber.d("INDEX = %d", highlight.indexInParentList)
        return highlight
    }

    /**
     * A null list gives an empty result; otherwise each entry maps to exactly one DisplaySocial,
     * in the same order.
     */
    fun mapSectionItemsToDisplaySocial(socials: List<Highlight>?): List<DisplaySocial> {
        val listSocial = ArrayList<DisplaySocial>()
        socials?.forEach {
            listSocial.add(it.toDisplaySocial())
        }
        return listSocial
    }

    private fun Highlight.toDisplaySocial(): DisplaySocial {
        // The icon is chosen from the entry's type, and a null target_url becomes the text "null"
        // through toString.
        return DisplaySocial(SocialMediaUtils.getSocialMediaIcon(this.type), this.target_url.toString())
    }
}

/*
 * Builds share links and opens the system share sheet for articles, tracks and playlists. Each
 * entry point fills a BranchUniversalObject with a title, a description, an image and deep-link
 * metadata ids, then asks Branch for a short URL. The message is built only inside the link
 * callback: a localized template is picked, its placeholders are replaced, and the URL is appended
 * on a new line. Track and playlist shares also log a "bal.share.tap" analytics event before the
 * link is requested, but article shares do not.
 */
package com.talvafen.panther.sdk.commons.utils

import android.content.Context
import android.content.Intent
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsTrackModel
import com.talvafen.panther.sdk.analytics.entities.buildType
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

object BranchShareUtils {

    /**
     * The article title serves as both the link title and its description, and a null image URL
     * becomes an empty string.
     */
    fun shareArticle(context: Context, articleId: Int, articleTitle: String, imageUrl: String?, isVideo: Boolean = false) {
        val buo = BranchUniversalObject()
                .setTitle(articleTitle)
                .setContentDescription(articleTitle)
                .setContentImageUrl(if (imageUrl != null) imageUrl else "")
                .setContentMetadata(ContentMetadata().addCustomMetadata(DEEP_LINK_METADATA_ARTICLE, articleId.toString()))

        // The callback gets either a URL or a BranchError, and it does the rest of the work.
        buo?.generateShortUrl(context, LinkProperties()) { url, error ->
            onArticleShareLinkReady(context, isVideo, articleTitle, url, error)
        }
    }

    private fun onArticleShareLinkReady(context: Context, isVideo: Boolean, articleTitle: String, url: String?, error: BranchError?) {
        // If the link fails or comes back empty, nothing is shared and no error is shown.
        if (error == null && url != null && url.isNotEmpty()) {
            val shareMessage = if (isVideo) {
                // The video template fills {video} and {appName}, and the article template fills
                // {article} and {appName}. Both use the same title.
                context.getString(R.string.share_video).replace("{video}", articleTitle).replace("{appName}", BALDeviceUtils.appName(context))
            } else {
                context.getString(R.string.shareArticle).replace("{article}", articleTitle).replace("{appName}", BALDeviceUtils.appName(context))
            }
            sendShareIntent(context, "$shareMessage \n$url")
        }
    }

    fun share(
            context: Context,
            item: TrackListItem,
            playlistId: Int?
    ) {
        // Analytics records the item's albumId as the playlist, while the link metadata below uses
        // the playlistId argument. The two can differ, and the link metadata is "0" when the
        // argument is null.
        trackShareTap(item, item.albumId, item.albumName, item.mode)

        val title = item.title
        val albumName = item.albumName
        // A missing cover becomes an empty string. Passing the artist later lets the track message
        // fill {artist}.
        val imageUrl = item.cover_image_url ?: ""
        val trackId = item.id
        val mode = item.mode

        shareWithMetadata(context, title, albumName, imageUrl, trackId, playlistId, mode, item.artist)
    }

    fun share(context: Context, album: Album) {
        // Passing a null item means the analytics event has no track part.
        trackShareTap(null, album.id, album.name, album.mode)

        // No track id: the playlist itself is shared with its id and mode
        val title = album.subtitle
        val albumName = album.name_display
        val imageUrl = album.og_image_url
        val trackId: Int? = null
        val albumId: Int? = album.id
        val mode = album.mode

        // With a null trackId, the callback picks the whole-collection template for the mode. For
        // example, a PLAYLIST-mode album shares the sharePlaylist text with {playlist} replaced by
        // name_display.
        shareWithMetadata(context, title, albumName, imageUrl, trackId, albumId, mode)
    }

    /**
     * This is the shared path for both share overloads. The mode is carried only to the callback,
     * where it chooses the message text.
     */
    private fun shareWithMetadata(
            context: Context,
            title: String?,
            albumName: String?,
            imageUrl: String?,
            trackId: Int?,
            playlistId: Int?, mode:
            String? ,
            artist: String? = null
    ) {
        val buo = BranchUniversalObject()
                .setTitle(title ?: "")
                .setContentDescription(albumName)
                .setContentImageUrl(if (imageUrl != null) imageUrl else "")
                .setContentMetadata(
                        ContentMetadata()
                                .addCustomMetadata(DEEP_LINK_METADATA_TRACK, trackId?.toString() ?:"0")
                                .addCustomMetadata(DEEP_LINK_METADATA_PLAYLIST, playlistId?.toString() ?: "0")
                )

        buo?.generateShortUrl(context, LinkProperties()) { url, error ->
            onMetadataLinkReady(context, mode, trackId, title, artist, albumName, url, error)
        }
    }

    private fun onMetadataLinkReady(context: Context, mode: String?, trackId: Int?, title: String?,
                                    artist: String?, albumName: String?, url: String?, error: BranchError?) {
        if (error == null && url != null && url.isNotEmpty()) {
            // The mode and whether a trackId exists together choose one of eight templates. Any
            // mode outside the four listed gives an empty message, so only the URL follows the
            // space and newline.
            val shareMessage = when {
                mode == HighlightItemTypes.PLAYLIST.type -> {
                    if (trackId != null) {
                        // When the artist is null, the album name fills {artist}.
                        context.getString(R.string.shareTrack).replace("{track}", title.toString()).replace("{artist}", (artist ?: albumName).toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    } else {
                        context.getString(R.string.sharePlaylist).replace("{playlist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    }
                }
                mode == HighlightItemTypes.PODCAST.type -> {
                    if (trackId != null) {
                        context.getString(R.string.sharePodcastEpisode).replace("{track}", title.toString()).replace("{playlist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    } else {
                        context.getString(R.string.sharePodcast).replace("{playlist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    }
                }
                mode == HighlightItemTypes.DJMIX.type -> {
                    if (trackId != null) {
                        context.getString(R.string.shareDjMixesEpisode).replace("{track}", title.toString()).replace("{playlist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    } else {
                        context.getString(R.string.shareDjMixes).replace("{playlist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    }
                }
                mode == HighlightItemTypes.LIVESTREAM.type -> {
                    if (trackId != null) {
                        // Livestream tracks always fill {artist} with the album name and ignore
                        // the artist argument.
                        context.getString(R.string.shareLivestreamTrack).replace("{track}", title.toString()).replace("{artist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    } else {
                        context.getString(R.string.shareLivestream).replace("{playlist}", albumName.toString()).replace("{appName}", BALDeviceUtils.appName(context))
                    }
                }
                else -> ""
            }
            // A space and a newline separate the message from the link, the same layout as article
            // shares.
            sendShareIntent(context, "$shareMessage \n$url")
        }
    }

    private fun sendShareIntent(context: Context, text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick the target app each time and is titled with the localized
        // "share" string.
        context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.share)))
    }

    /**
     * The playlist fields are always reported, and a track model is added only when an item is
     * given. Its type comes from the item's jingle value.
     */
    private fun trackShareTap(item: TrackListItem? = null, playlistId: Int, playlistLabel: String?, playlistType: String?) {
        // Report analytics
        val analyticsPlaylist = AnalyticsPlaylistModel(playlistId, playlistLabel, playlistType)

        var analyticsTrack: AnalyticsTrackModel? = null
        if (item != null) {
            analyticsTrack = AnalyticsTrackModel()
            analyticsTrack.id = item.id
            analyticsTrack.label = item.title
            analyticsTrack.type = item.jingle.buildType()
        }

        val model = AnalyticsGenericModel(analyticsPlaylist, analyticsTrack)
        BALAnalytics.getInstance().track("bal.share.tap", model)
    }

    /**
     * These are the custom metadata keys on the Branch object. Track and playlist shares always
     * set the first two, and only article shares set the third.
     */
    const val DEEP_LINK_METADATA_TRACK = "track_id"
    const val DEEP_LINK_METADATA_PLAYLIST = "playlist_id"
    const val DEEP_LINK_METADATA_ARTICLE = "article_id"

}

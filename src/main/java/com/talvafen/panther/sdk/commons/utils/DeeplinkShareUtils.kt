/*
 * Builds share links for tracks, albums, articles, PDFs and livestream history, and hands the
 * resulting message to the system share sheet. Each public entry point first records a
 * "bal.share.tap" analytics event. It then asks DeeplinkManager for a link built from a
 * DeeplinkData that describes the target. The link arrives in callbacks, so the message is
 * composed and the chooser started only after generation finishes. A failed generation and a
 * successful callback that delivers a null link both end in the same short error toast. Messages
 * come from string resources whose {placeholders} are filled by plain text replacement, followed
 * by a space, a line break and the link.
 */
package com.talvafen.panther.sdk.commons.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsArticleModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPDFModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsTrackModel
import com.talvafen.panther.sdk.analytics.entities.buildType
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkData
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkManager

object DeeplinkShareUtils {

    /**
     * Analytics gets the item's own albumId, albumName and mode, but the link uses the playlistId
     * argument, which may be null, so the link can carry a track id with no playlist.
     */
    fun share(context: Context, item: TrackListItem, playlistId: Int?) {
        trackPlaylistShare(item, item.albumId, item.albumName, item.mode)

        shareItemLink(
            context = context,
            trackName = item.title,
            playlistName = item.albumName,
            trackId = item.id,
            playlistId = playlistId,
            type = item.mode,
            artistName = item.artist,
        )
    }

    /**
     * Shares an album as a whole: trackId is null, so the collection wording is used, with
     * name_display as the playlist name; subtitle goes in as trackName but no branch reads it when
     * trackId is null.
     */
    fun share(context: Context, album: Album) {
        trackPlaylistShare(albumId = album.id, albumName = album.name, mode = album.mode)

        shareItemLink(
            context = context,
            trackName = album.subtitle,
            playlistName = album.name_display,
            trackId = null,
            playlistId = album.id,
            type = album.mode,
            artistName = null,
        )
    }

    /**
     * The PDF message reuses the article string resource, so it reads like an article share with
     * articleTitle in place of {article}.
     */
    fun sharePDF(context: Context, pdfId: Int, articleTitle: String) {
        trackPdfShare(pdfId, articleTitle)

        val deepLinkData = DeeplinkData(pdfId = pdfId)

        DeeplinkManager.generateShareLink(
            deeplinkData = deepLinkData,
            onSuccess = { deepLinkUrl ->
                shareDocumentLink(
                    context = context,
                    articleTitle = articleTitle,
                    shareLink = deepLinkUrl,
                )
            },
            onFailed = { onPdfShareFailed(context) },
        )
    }

    /**
     * isVideo only chooses the wording (share_video or shareArticle); the deeplink is built from
     * articleId alone either way.
     */
    fun shareArticle(
        context: Context,
        articleId: Int,
        articleTitle: String,
        contentType: String,
        isVideo: Boolean = false
    ) {
        trackArticleShare(articleId, articleTitle, contentType)

        val deepLinkData = DeeplinkData(articleId = articleId)

        DeeplinkManager.generateShareLink(
            deeplinkData = deepLinkData,
            onSuccess = { deepLinkUrl ->
                onShareArticleLink(
                    context = context,
                    isVideo = isVideo,
                    articleTitle = articleTitle,
                    shareLink = deepLinkUrl,
                )
            },
            onFailed = { onArticleShareFailed(context) },
        )
    }

    /**
     * The link carries the album as playlistId plus ACTION_OPEN_HISTORY, and the analytics event
     * records that same action value as its only field.
     */
    fun shareLivestreamHistory(context: Context, albumId: Int, albumName: String) {
        trackLivestreamHistoryShare()

        val deepLinkData = DeeplinkData(
            playlistId = albumId, 
            action = ACTION_OPEN_HISTORY
        )

        DeeplinkManager.generateShareLink(
            deeplinkData = deepLinkData,
            onSuccess = { deepLinkUrl ->
                onShareLivestreamHistoryLink(
                    context = context,
                    albumName = albumName,
                    shareLink = deepLinkUrl
                )
            },
            onFailed = { onLivestreamHistoryShareFailed(context) }
        )
    }

    private fun shareItemLink(
        context: Context,
        trackName: String?,
        playlistName: String?,
        trackId: Int?,
        playlistId: Int?,
        type: String?,
        artistName: String? = null,
    ) {
        // Livestream links never point at a single track
        val deepLinkData = DeeplinkData(
            playlistId = playlistId,
            trackId = if(type == HighlightItemTypes.LIVESTREAM.type) null else trackId,
        )

        // trackId reaches onShareItemLink unchanged, even for livestreams, so a livestream track
        // share still gets the track wording while its link opens only the playlist.
        DeeplinkManager.generateShareLink(
            deeplinkData = deepLinkData,
            onSuccess = { deepLinkUrl ->
                onShareItemLink(
                    context = context,
                    type = type,
                    trackId = trackId,
                    trackName = trackName,
                    artistName = artistName,
                    playlistName = playlistName,
                    shareLink = deepLinkUrl
                )
            },
            onFailed = { onItemShareFailed(context) },
        )
    }

    /**
     * Every failure path ends here, and none of them starts a chooser.
     */
    private fun showShareError(context: Context) {
        Toast.makeText(
            context,
            context.getString(R.string.somethingWentWrong),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onArticleShareFailed(context: Context) {
        showShareError(context)
    }

    private fun onLivestreamHistoryShareFailed(context: Context) {
        showShareError(context)
    }

    private fun onPdfShareFailed(context: Context) {
        showShareError(context)
    }

    private fun onItemShareFailed(context: Context) {
        showShareError(context)
    }

    private fun onShareArticleLink(
        context: Context,
        isVideo: Boolean,
        articleTitle: String,
        shareLink: String?,
    ) {
        shareMediaLink(context, isVideo, articleTitle, shareLink)
    }

    private fun shareMediaLink(
        context: Context,
        isVideo: Boolean,
        articleTitle: String,
        shareLink: String?
    ) {
        // A null link counts as a failure even though generation reported success.
        if (shareLink == null) {
            showShareError(context)
            return
        }
        val appName = BALDeviceUtils.appName(context)

        val textBase = if (isVideo) {
            context.getString(R.string.share_video)
                .replace("{video}", articleTitle)
                .replace("{appName}", appName)
        } else {
            context.getString(R.string.shareArticle)
                .replace("{article}", articleTitle)
                .replace("{appName}", appName)
        }

        // The link follows the filled text after a space and a line break; both wordings also fill
        // {appName} with the device's app name.
        val textToShare = "$textBase \n$shareLink"
        startShareIntent(context, textToShare)
    }

    private fun onShareLivestreamHistoryLink(context: Context, albumName: String, shareLink: String?) {
        if (shareLink == null) {
            showShareError(context)
            return
        }

        // Only {playlist} is filled here, so this wording carries no app name.
        val shareTextWithPlaylistName =
            context.getString(R.string.shareLivestreamHistory).replace("{playlist}", albumName)

        val textToShare = "$shareTextWithPlaylistName \n$shareLink"

        startShareIntent(context, textToShare)
    }

    private fun shareDocumentLink(context: Context, articleTitle: String, shareLink: String?) {
        if (shareLink == null) {
            showShareError(context)
            return
        }
        val appName = BALDeviceUtils.appName(context)

        val shareTextWithPlaylistName = context.getString(R.string.shareArticle)
            .replace("{article}", articleTitle)
            .replace("{appName}", appName)

        val textToShare = "$shareTextWithPlaylistName \n$shareLink"

        startShareIntent(context, textToShare)
    }

    private fun onShareItemLink(
        context: Context,
        type: String?,
        trackId: Int?,
        trackName: String?,
        artistName: String?,
        playlistName: String?,
        shareLink: String?,
    ) {
        if (shareLink == null) {
            showShareError(context)
            return
        }
        val appName = BALDeviceUtils.appName(context)

        // Wording is picked first by type, then by whether trackId is set: with a track, the track
        // or episode string; without one, the playlist, podcast, DJ-mix or livestream string. For
        // a playlist track, {artist} falls back to playlistName when artistName is null; for a
        // livestream track, {artist} always takes playlistName. Any other type, null included,
        // yields empty text, so only the space, line break and link are shared.
        val shareTextWithPlaylistName = if (type == HighlightItemTypes.PLAYLIST.type) {
            if (trackId != null) {
                context.getString(R.string.shareTrack)
                    .replace("{track}", trackName.toString())
                    .replace("{artist}", (artistName ?: playlistName).toString())
                    .replace("{appName}", appName)
            } else {
                context.getString(R.string.sharePlaylist)
                    .replace("{playlist}", playlistName.toString())
                    .replace("{appName}", appName)
            }
        } else if (type == HighlightItemTypes.PODCAST.type) {
            if (trackId != null) {
                context.getString(R.string.sharePodcastEpisode)
                    .replace("{track}", trackName.toString())
                    .replace("{playlist}", playlistName.toString())
                    .replace("{appName}", appName)
            } else {
                context.getString(R.string.sharePodcast)
                    .replace("{playlist}", playlistName.toString())
                    .replace("{appName}", appName)
            }
        } else if (type == HighlightItemTypes.DJMIX.type) {
            if (trackId != null) {
                context.getString(R.string.shareDjMixesEpisode)
                    .replace("{track}", trackName.toString())
                    .replace("{playlist}", playlistName.toString())
                    .replace("{appName}", appName)
            } else {
                context.getString(R.string.shareDjMixes)
                    .replace("{playlist}", playlistName.toString())
                    .replace("{appName}", appName)
            }
        } else if (type == HighlightItemTypes.LIVESTREAM.type) {
            if (trackId != null) {
                context.getString(R.string.shareLivestreamTrack)
                    .replace("{track}", trackName.toString())
                    .replace("{artist}", playlistName.toString())
                    .replace("{appName}", appName)
            } else {
                context.getString(R.string.shareLivestream)
                    .replace("{playlist}", playlistName.toString())
                    .replace("{appName}", appName)
            }
        } else {
            ""
        }

        val textToShare = "$shareTextWithPlaylistName \n$shareLink"

        startShareIntent(context, textToShare)
    }

    /**
     * Wrapping the ACTION_SEND plain-text intent in a chooser titled with R.string.share makes the
     * user pick the receiving app each time instead of a stored default.
     */
    private fun startShareIntent(context: Context, textToShare: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)

        context.startActivity(
            Intent.createChooser(
                sendIntent,
                context.resources.getString(R.string.share),
            )
        )
    }

    /**
     * All four analytics helpers send the same event name; the events differ only in which
     * AnalyticsGenericModel field is set: article, pdf, playlist with optional track, or action.
     */
    private fun trackArticleShare(articleId: Int, articleTitle: String, contentType: String) {
        val model = AnalyticsGenericModel(
            article = AnalyticsArticleModel(
                article_id = articleId,
                article_label = articleTitle,
                contentType = contentType
            )
        )
        BALAnalytics.getInstance().track("bal.share.tap", model)
    }

    private fun trackPdfShare(pdfId: Int, articleTitle: String) {
        val analyticsModel = AnalyticsGenericModel(
            pdf = AnalyticsPDFModel(
                pdfId = pdfId,
                pdfLabel = articleTitle
            )
        )
        BALAnalytics.getInstance().track("bal.share.tap", analyticsModel)
    }

    /**
     * item is null for album shares, so that event has a playlist but no track; with an item, the
     * track type comes from its jingle field via buildType.
     */
    private fun trackPlaylistShare(
        item: TrackListItem? = null,
        albumId: Int,
        albumName: String,
        mode: String?
    ) {
        val analyticsModel = AnalyticsGenericModel(
            playlist = AnalyticsPlaylistModel(
                id = albumId,
                label = albumName,
                mode = mode,
            ),
            track = item?.let {
                AnalyticsTrackModel().apply {
                    id = it.id
                    label = it.title
                    type = it.jingle.buildType()
                }
            }
        )
        BALAnalytics.getInstance().track("bal.share.tap", analyticsModel)
    }

    private fun trackLivestreamHistoryShare() {
        val analyticsModel = AnalyticsGenericModel(
            action = ACTION_OPEN_HISTORY
        )
        BALAnalytics.getInstance().track("bal.share.tap", analyticsModel)
    }

    const val DEEPLINK_ACTION_HANDLED = "action_none"

    const val DEEP_LINK_METADATA_PLAYLIST = "playlist_id"
    const val DEEP_LINK_METADATA_TRACK = "track_id"
    const val DEEP_LINK_METADATA_ACCESS_LEVEL = "access_level"
    const val DEEP_LINK_METADATA_ARTICLE = "article_id"
    const val DEEP_LINK_METADATA_PDF = "pdf_id"

    /**
     * Used both as the action in the livestream-history deeplink and as the action in its
     * analytics event.
     */
    const val ACTION_OPEN_HISTORY = "open_history"
}

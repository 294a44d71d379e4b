/*
 * Stateless navigation helpers that open SDK screens through the NavController bound to
 * balMainContainer. Arguments are passed in Bundles keyed by strings that the destination screens
 * read. Album and mix screens first inspect the destination currently shown and skip navigating
 * when the same item is already open. News items are routed by priority to an external link, a
 * live video activity or the article screen. When the activity is null, the navigation steps do
 * nothing because every call is made through ?.
 */
package com.talvafen.panther.sdk.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.db.Album
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.livetv.LiveTVPlayerActivity
import com.talvafen.panther.sdk.feature.mixer.ui.MixDetailsFragment
import com.talvafen.panther.sdk.feature.pdf.ui.list.PdfFragmentDirections
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.fragment.detailfragment.FragmentDownload
import com.talvafen.panther.sdk.ui.fragment.newsfragment.ArticlesNavigator

internal object FragmentNavigator {
    private fun isDownloadFragmentShown(activity: FragmentActivity?, albumId: Int) : Boolean{
        // Any null along this chain yields false, so navigation goes ahead.
        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.balMainContainer)
        // For a navigation host, the primary navigation fragment is the destination currently on
        // screen.
        val currentFragment = fragment?.childFragmentManager?.primaryNavigationFragment
        return (currentFragment is FragmentDownload) && currentFragment.albumId == albumId
    }
    fun openDetailScreen(
        activity: FragmentActivity?,
        album: Album,
        autoPlay: Boolean = true,
        idToOpen: Int = 0,
        isHighlightSection: Boolean = false,
        deeplinkAction: String = ""
    ){
        // findNavController throws IllegalStateException if no NavController is attached to that
        // view.
        val navController = activity?.findNavController( R.id.balMainContainer)
        val bundle = Bundle()
        bundle.putSerializable("item", album)
        bundle.putString("deeplinkAction", deeplinkAction)
        bundle.putBoolean("autoPlay", autoPlay)
        // The sponsor keys are added only when present, so the destination sees them as missing
        // rather than null.
        if(album.promoted_logo != null){
            bundle.putString("sponsorImage", album.promoted_logo)
        }
        if(album.promoted_link != null){
            bundle.putString("sponsorUrl", album.promoted_link)
        }
        bundle.putBoolean("isHighlightSection", isHighlightSection)
        bundle.putInt("idToOpen", idToOpen)
        // Any mode other than these four strings builds the bundle but navigates nowhere.
        when (album.mode) {
            "playlist" -> {
                // This returns without navigating when FragmentDownload already shows this album.
                // For example, if album.id is 42 and the current FragmentDownload has albumId 42,
                // nothing happens.
                if (isDownloadFragmentShown(activity, album.id)) return
                navController?.safeNavigate(
                    R.id.action_to_navigation_playlist,
                    bundle
                )
            }

            "livestream" -> {
                if (isDownloadFragmentShown(activity, album.id)) return
                navController?.safeNavigate(
                    R.id.action_to_navigation_livestream,
                    bundle
                )
            }

            "djmix", "podcast" -> {
                bundle.putInt("idToOpen", idToOpen)
                if (isDownloadFragmentShown(activity, album.id)) return
                navController?.safeNavigate(
                    R.id.action_to_navigation_podcast,
                    bundle
                )
            }
        }
    }

    fun openMixDetails(activity: FragmentActivity?, mixId: Int) {

        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.balMainContainer)
        val currentFragment = fragment?.childFragmentManager?.primaryNavigationFragment

        // Reopening the mix that is already displayed is skipped, so no duplicate entry is pushed
        // onto the back stack.
        if (currentFragment is MixDetailsFragment && currentFragment.args.mixId == mixId) {
            return
        }

        val navController = activity?.findNavController( R.id.balMainContainer)
        val bundle = Bundle()
        bundle.putInt("mixId", mixId)

        navController?.safeNavigate(R.id.action_to_MixDetailsFragment, bundle)
    }

    fun openNewsDetail(
        activity: FragmentActivity?,
        news: Payload.VideoPayload.News,
        needsDetailFromServer: Boolean,
        isVideo: Boolean,
        clearViewModels: Boolean = false
    ) {

        // A null and an empty string are treated alike by the length check. An item with both an
        // external link and a video URL opens only the link, because the link is checked first.
        if ((news.externalLink?.length ?: 0) > 0) {
            // A missing id is reported as 0. A null title becomes the text "null" through
            // toString().
            ArticlesNavigator.launchLinkAnalyticsEvent(
                news.id ?: 0,
                news.externalLink.toString(),
                news.title.toString()
            )
            BALLinkUtils.openExternalLink(activity, news.externalLink, BALLinkUtils.LinkType.ARTICLE)
        } else if ((news.videoUrl?.length ?: 0) > 0) {
            // Open the video
            val playerController = BALPlayerManager.instance.pantherPlayerService
            // The SDK player is paused, if its service exists, before the live TV activity starts.
            playerController?.pause()
            activity?.let {
                LiveTVPlayerActivity.startLiveTV(it, news.videoUrl, news.id ?: 0, news.title.toString())
            }
        } else {
            // Open article detail screen
            val bundle = Bundle()
            // A missing id is sent as -1 here, unlike the 0 used in the other two branches.
            bundle.putInt("id", news.id ?: -1)
            bundle.putString("cover", news.imageUrl)
            bundle.putString("contentType", Article.ContentType.HTML.type)
            bundle.putString("title", news.title)
            bundle.putString("type", HighlightItemTypes.ARTICLE.type)
            bundle.putBoolean("needsDetailFromServer", needsDetailFromServer)
            bundle.putBoolean("isVideo", isVideo)
            bundle.putBoolean("clearViewModels", clearViewModels)
            bundle.putBoolean("playable", news.playable ?: false)

            // The new screen slides in from the right while the old one stays put. On back, the
            // previous screen fades in and the detail screen leaves to the right.
            val navOptions = NavOptions.Builder()
                .setEnterAnim(com.talvafen.commons.R.anim.enter_from_right)
                .setExitAnim(com.talvafen.commons.R.anim.do_nothing)
                .setPopEnterAnim(android.R.anim.fade_in)
                .setPopExitAnim(com.talvafen.commons.R.anim.exit_to_right)
                .build()

            activity?.findNavController( R.id.balMainContainer)?.safeNavigate(
                R.id.action_to_newsDetailFragment,
                bundle,
                navOptions
            )
        }
    }

    fun openPDFDetail(activity: FragmentActivity?, pdfId: Int) {
        val navController = activity?.findNavController( R.id.balMainContainer)
        // Navigate to PdfDetailFragment
        navController?.safeNavigate(PdfFragmentDirections.actionToPdfDetailFragment(pdfId, ""))
    }
}

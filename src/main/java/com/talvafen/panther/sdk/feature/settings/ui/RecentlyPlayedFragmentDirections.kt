/*
 * Lists the navigation actions available from the recently played screen. Each one returns the
 * NavDirections built by the matching NavigationCustomDirections function, with its arguments
 * passed through unchanged.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationCustomDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class RecentlyPlayedFragmentDirections private constructor() {
  companion object {
    /**
     * Actions without arguments return whatever NavigationCustomDirections builds, and this class
     * adds no arguments or checks of its own.
     */
    public fun actionToAddNewMixFragment(): NavDirections =
        NavigationCustomDirections.actionToAddNewMixFragment()

    public
        /**
         * mixId defaults to -1 when the caller omits it, and the same array reference of playlist
         * items is handed on.
         */
        fun actionToAddNewPlaylistToMixFragment(
        mixName: String,
        isNewMix: Boolean,
        playlistInList: Array<PlaylistMixItem>,
        mixId: Int = -1
    ): NavDirections = NavigationCustomDirections.actionToAddNewPlaylistToMixFragment(
        mixName,
        isNewMix,
        playlistInList,
        mixId
    )

    public fun actionToArticlesFragment(): NavDirections =
        NavigationCustomDirections.actionToArticlesFragment()

    public fun actionToFragmentAll(): NavDirections =
        NavigationCustomDirections.actionToFragmentAll()

    public fun actionToFragmentAllArticle(): NavDirections =
        NavigationCustomDirections.actionToFragmentAllArticle()

    public fun actionToFragmentNewsAll(): NavDirections =
        NavigationCustomDirections.actionToFragmentNewsAll()

    /**
     * Forwards the playlist id and name in the same order they were given.
     */
    public fun actionToLivestreamHistoryFragment(playlistId: Int, playlistName: String):
        NavDirections = NavigationCustomDirections.actionToLivestreamHistoryFragment(playlistId,
        playlistName)

    public fun actionToLoginNavigation(): NavDirections =
        NavigationCustomDirections.actionToLoginNavigation()

    public fun actionToMixDetailsFragment(mixId: Int): NavDirections =
        NavigationCustomDirections.actionToMixDetailsFragment(mixId)

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationCustomDirections.actionToNavigationLivestream()

    public fun actionToNavigationPayment(): NavDirections =
        NavigationCustomDirections.actionToNavigationPayment()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationCustomDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationCustomDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationCustomDirections.actionToNavigationWallet()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationCustomDirections.actionToNewsDetailFragment()

    public fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
        NavigationCustomDirections.actionToPdfDetailFragment(pdfId, title)

    public fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationCustomDirections.actionToRecentlyPlayedFragment()

    /**
     * isFromHome defaults to false, and the flag goes to NavigationCustomDirections as given.
     */
    public fun actionToSearchFragment(isFromHome: Boolean = false): NavDirections =
        NavigationCustomDirections.actionToSearchFragment(isFromHome)
  }
}

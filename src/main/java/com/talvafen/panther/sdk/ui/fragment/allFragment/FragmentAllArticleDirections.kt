/*
 * Provides navigation actions as NavDirections objects. It is built around a companion object, and
 * its private constructor keeps it from being instantiated. Every function passes its arguments
 * unchanged to the matching NavigationCustomDirections function and returns that result. Callers
 * get these actions under this class's name, and the destinations and argument bundles are
 * whatever NavigationCustomDirections defines.
 */
package com.talvafen.panther.sdk.ui.fragment.allFragment

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationCustomDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

class FragmentAllArticleDirections private constructor() {
  /**
   * Called statically, e.g. FragmentAllArticleDirections.actionToFragmentAll(), with no instance.
   */
  companion object {
    public fun actionToAddNewMixFragment(): NavDirections =
        NavigationCustomDirections.actionToAddNewMixFragment()

    /**
     * Callers that omit mixId send -1; the array of PlaylistMixItem is handed on as the same
     * reference.
     */
    public fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      isNew: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      mixId: Int = -1,
    ): NavDirections = NavigationCustomDirections.actionToAddNewPlaylistToMixFragment(
        mixName,
        isNew,
        playlistInList,
        mixId
    )

    public fun actionToArticlesFragment(): NavDirections =
        NavigationCustomDirections.actionToArticlesFragment()

    public fun actionToFragmentAll(): NavDirections = NavigationCustomDirections.actionToFragmentAll()

    public fun actionToFragmentAllArticle(): NavDirections =
        NavigationCustomDirections.actionToFragmentAllArticle()

    public fun actionToFragmentNewsAll(): NavDirections = NavigationCustomDirections.actionToFragmentNewsAll()

    /**
     * The playlist id and name are forwarded in the order given, with no checks on either value.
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

    /**
     * pdfId and title are passed through as given, so an empty title reaches the destination
     * unchanged.
     */
    public fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
        NavigationCustomDirections.actionToPdfDetailFragment(pdfId, title)

    public fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationCustomDirections.actionToRecentlyPlayedFragment()

    /**
     * Omitting isFromSearch sends false.
     */
    public fun actionToSearchFragment(isFromSearch: Boolean = false): NavDirections =
        NavigationCustomDirections.actionToSearchFragment(isFromSearch)
  }
}

/*
 * Exposes navigation actions for the news list screen. Each one forwards its arguments unchanged
 * to NavigationCustomDirections and returns the NavDirections it builds. The private constructor
 * leaves the companion object as the only entry point, so callers use
 * NewsAllFragmentDirections.actionTo... directly without creating an instance.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationCustomDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

class NewsAllFragmentDirections private constructor() {
  companion object {
    /**
     * id defaults to -1 when the caller gives none; all four values are passed through in the same
     * order.
     */
    public fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      isFromNewMix: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      id: Int = -1,
    ): NavDirections = NavigationCustomDirections.actionToAddNewPlaylistToMixFragment(mixName, isFromNewMix, playlistInList, id)

    /**
     * isOpenKeyboard defaults to false when omitted.
     */
    public fun actionToSearchFragment(isOpenKeyboard: Boolean = false): NavDirections =
        NavigationCustomDirections.actionToSearchFragment(isOpenKeyboard)

    public fun actionToAddNewMixFragment(): NavDirections =
        NavigationCustomDirections.actionToAddNewMixFragment()

    public fun actionToArticlesFragment(): NavDirections =
        NavigationCustomDirections.actionToArticlesFragment()

    public fun actionToFragmentAll(): NavDirections =
        NavigationCustomDirections.actionToFragmentAll()

    public fun actionToFragmentAllArticle(): NavDirections =
        NavigationCustomDirections.actionToFragmentAllArticle()

    public fun actionToFragmentNewsAll(): NavDirections =
        NavigationCustomDirections.actionToFragmentNewsAll()

    /**
     * newsId and playlistName are passed through as given, with no check made here.
     */
    public fun actionToLivestreamHistoryFragment(newsId: Int, playlistName: String): NavDirections =
        NavigationCustomDirections.actionToLivestreamHistoryFragment(newsId, playlistName)

    public fun actionToLoginNavigation(): NavDirections =
        NavigationCustomDirections.actionToLoginNavigation()

    public fun actionToMixDetailsFragment(id: Int): NavDirections =
        NavigationCustomDirections.actionToMixDetailsFragment(id)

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
     * articleId and title go straight to NavigationCustomDirections without any check in this
     * class.
     */
    public fun actionToPdfDetailFragment(articleId: Int, title: String): NavDirections =
        NavigationCustomDirections.actionToPdfDetailFragment(articleId, title)

    public fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationCustomDirections.actionToRecentlyPlayedFragment()
  }
}

/*
 * Lists the navigation actions reachable from the standard content screen. Each one forwards, with
 * unchanged arguments, to the matching method of NavigationStandardContentDirections and returns
 * its NavDirections. The class holds no state and its constructor is private, so it is used only
 * through the companion.
 */
package com.talvafen.panther.sdk.ui.fragment.standardcontent

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationStandardContentDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

public class StandardContentFragmentDirections private constructor() {
  public companion object {
    public fun actionToFragmentAll(): NavDirections =
        NavigationStandardContentDirections.actionToFragmentAll()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationStandardContentDirections.actionToNavigationPlaylist()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationStandardContentDirections.actionToNavigationLivestream()

    public fun actionToFragmentAllArticle(): NavDirections =
        NavigationStandardContentDirections.actionToFragmentAllArticle()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationStandardContentDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationStandardContentDirections.actionToNavigationWallet()

    public fun actionToArticlesFragment(): NavDirections =
        NavigationStandardContentDirections.actionToArticlesFragment()

    public fun actionToFragmentNewsAll(): NavDirections =
        NavigationStandardContentDirections.actionToFragmentNewsAll()

    /**
     * isFromHome defaults to false when the caller omits it and is passed on unchanged.
     */
    public fun actionToSearchFragment(isFromHome: Boolean = false):
        NavDirections = NavigationStandardContentDirections.actionToSearchFragment(
            isFromHome)

    public fun actionToAddNewMixFragment(): NavDirections =
        NavigationStandardContentDirections.actionToAddNewMixFragment()

    /**
     * position defaults to -1 when omitted; mixName, isFromList, the playlist array and position
     * are forwarded in this order.
     */
    public fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      isFromList: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      position: Int = -1
    ): NavDirections = NavigationStandardContentDirections.actionToAddNewPlaylistToMixFragment(
        mixName, isFromList, playlistInList, position)

    /**
     * The mix id is forwarded as given, with no check here.
     */
    public fun actionToMixDetailsFragment(mixId: Int): NavDirections =
        NavigationStandardContentDirections.actionToMixDetailsFragment(mixId)

    public fun actionToLoginNavigation(): NavDirections =
        NavigationStandardContentDirections.actionToLoginNavigation()

    public fun actionToNavigationPayment(): NavDirections =
        NavigationStandardContentDirections.actionToNavigationPayment()

    /**
     * Both the id and the title are required and are forwarded unchanged.
     */
    public fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
        NavigationStandardContentDirections.actionToPdfDetailFragment(pdfId, title)

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationStandardContentDirections.actionToNewsDetailFragment()

    /**
     * The playlist id and name are passed through in the same order as received.
     */
    public fun actionToLivestreamHistoryFragment(playlistId: Int, playlistName: String):
        NavDirections =
        NavigationStandardContentDirections.actionToLivestreamHistoryFragment(playlistId,
        playlistName)

    /**
     * Like the other parameterless actions, this returns whatever
     * NavigationStandardContentDirections builds for the recently played screen.
     */
    public fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationStandardContentDirections.actionToRecentlyPlayedFragment()
  }
}

package com.talvafen.panther.sdk.ui.fragment.customfragment

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationCustomOneDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * Entry point for navigation from the first custom screen; every action delegates to the shared
 * graph directions so both custom screens use the same routes.
 */
class CustomOneFragmentDirections private constructor() {
  /**
   * Private constructor plus companion means callers use only these static factories, never an
   * instance.
   */
  companion object {
    /**
     * @param mixName Key of the mix edit
     * @param editFlag Boolean to determine if it's an edit
     * @param playlistInList Array of playlists already added
     * @param editPlaylistPosition Position of the playlist in the list to edit
     */
    fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      editFlag: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      editPlaylistPosition: Int = -1
    ): NavDirections = NavigationCustomOneDirections.actionToAddNewPlaylistToMixFragment(mixName,
        editFlag, playlistInList, editPlaylistPosition)

    fun actionToAddNewMixFragment(): NavDirections =
        NavigationCustomOneDirections.actionToAddNewMixFragment()

    fun actionToArticlesFragment(): NavDirections =
        NavigationCustomOneDirections.actionToArticlesFragment()

    fun actionToFragmentAll(): NavDirections =
        NavigationCustomOneDirections.actionToFragmentAll()

    fun actionToFragmentAllArticle(): NavDirections =
        NavigationCustomOneDirections.actionToFragmentAllArticle()

    fun actionToFragmentNewsAll(): NavDirections =
        NavigationCustomOneDirections.actionToFragmentNewsAll()

    /**
     * @param id News id
     * @param playlistName Menu title
     */
    fun actionToLivestreamHistoryFragment(id: Int, playlistName: String): NavDirections =
        NavigationCustomOneDirections.actionToLivestreamHistoryFragment(id, playlistName)

    fun actionToLoginNavigation(): NavDirections =
        NavigationCustomOneDirections.actionToLoginNavigation()

    /**
     * @param mixId Mix id
     */
    fun actionToMixDetailsFragment(mixId: Int): NavDirections =
        NavigationCustomOneDirections.actionToMixDetailsFragment(mixId)

    fun actionToNavigationLivestream(): NavDirections =
        NavigationCustomOneDirections.actionToNavigationLivestream()

    fun actionToNavigationPayment(): NavDirections =
        NavigationCustomOneDirections.actionToNavigationPayment()

    fun actionToNavigationPlaylist(): NavDirections =
        NavigationCustomOneDirections.actionToNavigationPlaylist()

    fun actionToNavigationPodcast(): NavDirections =
        NavigationCustomOneDirections.actionToNavigationPodcast()

    fun actionToNavigationWallet(): NavDirections =
        NavigationCustomOneDirections.actionToNavigationWallet()

    fun actionToNewsDetailFragment(): NavDirections =
        NavigationCustomOneDirections.actionToNewsDetailFragment()

    /**
     * @param id News id
     * @param title Navigation title
     */
    fun actionToPdfDetailFragment(id: Int, title: String): NavDirections =
        NavigationCustomOneDirections.actionToPdfDetailFragment(id, title)

    fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationCustomOneDirections.actionToRecentlyPlayedFragment()

    /**
     * @param isMix Flag to determine if it's a mix or not
     */
    fun actionToSearchFragment(isMix: Boolean = false): NavDirections =
        NavigationCustomOneDirections.actionToSearchFragment(isMix)
  }
}

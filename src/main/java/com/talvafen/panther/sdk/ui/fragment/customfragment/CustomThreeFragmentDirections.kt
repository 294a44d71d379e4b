package com.talvafen.panther.sdk.ui.fragment.customfragment

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationCustomThreeDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * Same routes as the first custom screen's directions, but built from the third custom graph, so
 * changes to one list should be mirrored in the other.
 */
class CustomThreeFragmentDirections private constructor() {
  /**
   * Only static factories are exposed; the private constructor blocks instances.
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
    ):
        NavDirections = NavigationCustomThreeDirections.actionToAddNewPlaylistToMixFragment(mixName,
        editFlag, playlistInList, editPlaylistPosition)

    fun actionToAddNewMixFragment(): NavDirections =
        NavigationCustomThreeDirections.actionToAddNewMixFragment()

    fun actionToArticlesFragment(): NavDirections =
        NavigationCustomThreeDirections.actionToArticlesFragment()

    fun actionToFragmentAll(): NavDirections =
        NavigationCustomThreeDirections.actionToFragmentAll()

    fun actionToFragmentAllArticle(): NavDirections =
        NavigationCustomThreeDirections.actionToFragmentAllArticle()

    fun actionToFragmentNewsAll(): NavDirections =
        NavigationCustomThreeDirections.actionToFragmentNewsAll()

    /**
     * @param id News id
     * @param playlistName Menu title
     */
    fun actionToLivestreamHistoryFragment(id: Int, playlistName: String): NavDirections =
        NavigationCustomThreeDirections.actionToLivestreamHistoryFragment(id, playlistName)

    fun actionToLoginNavigation(): NavDirections =
        NavigationCustomThreeDirections.actionToLoginNavigation()

    /**
     * @param mixId Mix id
     */
    fun actionToMixDetailsFragment(mixId: Int): NavDirections =
        NavigationCustomThreeDirections.actionToMixDetailsFragment(mixId)

    fun actionToNavigationLivestream(): NavDirections =
        NavigationCustomThreeDirections.actionToNavigationLivestream()

    fun actionToNavigationPayment(): NavDirections =
        NavigationCustomThreeDirections.actionToNavigationPayment()

    fun actionToNavigationPlaylist(): NavDirections =
        NavigationCustomThreeDirections.actionToNavigationPlaylist()

    fun actionToNavigationPodcast(): NavDirections =
        NavigationCustomThreeDirections.actionToNavigationPodcast()

    fun actionToNavigationWallet(): NavDirections =
        NavigationCustomThreeDirections.actionToNavigationWallet()

    fun actionToNewsDetailFragment(): NavDirections =
        NavigationCustomThreeDirections.actionToNewsDetailFragment()

    /**
     * @param id News id
     * @param title Navigation title
     */
    fun actionToPdfDetailFragment(id: Int, title: String): NavDirections =
        NavigationCustomThreeDirections.actionToPdfDetailFragment(id, title)

    fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationCustomThreeDirections.actionToRecentlyPlayedFragment()

    /**
     * @param isMix Flag to determine if it's a mix or not
     */
    fun actionToSearchFragment(isMix: Boolean = false): NavDirections =
        NavigationCustomThreeDirections.actionToSearchFragment(isMix)
  }
}

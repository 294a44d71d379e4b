/*
 * Gives the livestream history screen its navigation actions as NavDirections, and each one
 * forwards its arguments unchanged to NavigationCustomDirections. The private constructor means
 * only the companion functions can be used. The actions cover news, articles, login, payment,
 * wallet, search, mixes, playlists, podcasts, livestream and PDF screens.
 */
package com.talvafen.panther.sdk.feature.livestream

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationCustomDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

class LivestreamHistoryFragmentDirections private constructor() {
  companion object {
    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationCustomDirections.actionToNewsDetailFragment()

    public fun actionToArticlesFragment(): NavDirections =
        NavigationCustomDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationCustomDirections.actionToLoginNavigation()

    /**
     * This action can open the history screen again for another playlist; the id and name are
     * passed positionally and become LivestreamHistoryFragmentArgs on the other side.
     */
    public fun actionToLivestreamHistoryFragment(playlistId: Int, playlistName: String):
            NavDirections = NavigationCustomDirections.actionToLivestreamHistoryFragment(playlistId,
        playlistName)

    public fun actionToRecentlyPlayedFragment(): NavDirections =
        NavigationCustomDirections.actionToRecentlyPlayedFragment()

    public fun actionToFragmentAllArticle(): NavDirections =
        NavigationCustomDirections.actionToFragmentAllArticle()

    public fun actionToFragmentAll(): NavDirections =
        NavigationCustomDirections.actionToFragmentAll()

    public fun actionToNavigationPayment(): NavDirections =
        NavigationCustomDirections.actionToNavigationPayment()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationCustomDirections.actionToNavigationWallet()

    /**
     * When the caller gives no value, isOpenFull is false, and it is passed on as it is.
     */
    public fun actionToSearchFragment(isOpenFull: Boolean = false): NavDirections =
        NavigationCustomDirections.actionToSearchFragment(isOpenFull)

    public fun actionToAddNewMixFragment(): NavDirections =
        NavigationCustomDirections.actionToAddNewMixFragment()

    /**
     * mixName, isEdit, the array of playlist items and mixIndex are handed on in this order; when
     * the caller gives no mixIndex it is -1, and it is forwarded unchanged.
     */
    public fun actionToAddNewPlaylistToMixFragment(
        mixName: String,
        isEdit: Boolean,
        playlistInList: Array<PlaylistMixItem>,
        mixIndex: Int = -1,
    ): NavDirections = NavigationCustomDirections.actionToAddNewPlaylistToMixFragment(mixName, isEdit,
        playlistInList, mixIndex)

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationCustomDirections.actionToNavigationLivestream()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationCustomDirections.actionToNavigationPodcast()

    public fun actionToMixDetailsFragment(mixID: Int): NavDirections =
        NavigationCustomDirections.actionToMixDetailsFragment(mixID)

    public fun actionToFragmentNewsAll(): NavDirections =
        NavigationCustomDirections.actionToFragmentNewsAll()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationCustomDirections.actionToNavigationPlaylist()

    /**
     * The pdfDownloadId and title are passed positionally, so their order must match the target
     * action.
     */
    public fun actionToPdfDetailFragment(pdfDownloadId: Int, title: String):
            NavDirections = NavigationCustomDirections.actionToPdfDetailFragment(pdfDownloadId,
        title)
  }
}

/*
 * Supplies navigation actions for the traffic widget screen. Each one delegates to the same-named
 * function on BalNavGraphDirections, so code on this screen can reach destinations shared across
 * the navigation graph. Every function passes its arguments through unchanged and returns the
 * NavDirections that BalNavGraphDirections builds.
 */
package com.talvafen.panther.sdk.feature.traffic

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.BalNavGraphDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * The private constructor means the class is never instantiated, so the companion functions are
 * the only way to use it.
 */
class TrafficWidgetFragmentDirections private constructor() {

  companion object{
      fun actionToAddNewMixFragment(): NavDirections = BalNavGraphDirections.actionToAddNewMixFragment()

    /**
     * selectedPlaylistPosition defaults to -1 when the caller gives no position; the playlist
     * array is passed on as it is.
     */
    fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      fromPopularPlaylist: Boolean,
      playlistInList: Array<out PlaylistMixItem>,
      selectedPlaylistPosition: Int = (-1)
    ): NavDirections = BalNavGraphDirections.actionToAddNewPlaylistToMixFragment(mixName,fromPopularPlaylist,playlistInList,selectedPlaylistPosition)

    fun actionToArticlesFragment(): NavDirections = BalNavGraphDirections.actionToArticlesFragment()

    fun actionToFragmentAll(): NavDirections = BalNavGraphDirections.actionToFragmentAll()

    fun actionToFragmentAllArticle(): NavDirections = BalNavGraphDirections.actionToFragmentAllArticle()

    fun actionToFragmentNewsAll(): NavDirections = BalNavGraphDirections.actionToFragmentNewsAll()

    /**
     * mixId and playlistName are forwarded in the same order to the graph action.
     */
    fun actionToLivestreamHistoryFragment(
      mixId: Int,
      playlistName: String
    ): NavDirections = BalNavGraphDirections.actionToLivestreamHistoryFragment(mixId, playlistName)

    fun actionToLoginNavigation(): NavDirections = BalNavGraphDirections.actionToLoginNavigation()

    fun actionToMixDetailsFragment(id: Int): NavDirections = BalNavGraphDirections.actionToMixDetailsFragment(id)

    fun actionToNavigationLivestream(): NavDirections = BalNavGraphDirections.actionToNavigationLivestream()

    fun actionToNavigationPayment(): NavDirections = BalNavGraphDirections.actionToNavigationPayment()

    fun actionToNavigationPlaylist(): NavDirections = BalNavGraphDirections.actionToNavigationPlaylist()

    fun actionToNavigationPodcast(): NavDirections = BalNavGraphDirections.actionToNavigationPodcast()

    fun actionToNavigationWallet(): NavDirections = BalNavGraphDirections.actionToNavigationWallet()

    fun actionToNewsDetailFragment(): NavDirections = BalNavGraphDirections.actionToNewsDetailFragment()

    /**
     * The id and title are forwarded together to the PDF detail action.
     */
    fun actionToPdfDetailFragment(id: Int, title: String): NavDirections = BalNavGraphDirections.actionToPdfDetailFragment(id,title)

    fun actionToRecentlyPlayedFragment(): NavDirections = BalNavGraphDirections.actionToRecentlyPlayedFragment()

    /**
     * fromDeeplink defaults to false, so ordinary callers can omit it.
     */
    fun actionToSearchFragment(fromDeeplink: Boolean = false): NavDirections = BalNavGraphDirections.actionToSearchFragment(fromDeeplink)

    /**
     * Builds the shared graph action whose name points at this same traffic widget screen.
     */
    fun actionToTrafficWidgetFragment(): NavDirections = BalNavGraphDirections.actionToTrafficWidgetFragment()

  }
}

/*
 * Exposes the navigation actions available from the articles screen by delegating every call to
 * NavigationPdfDirections, so each returns the same NavDirections that object builds. The private
 * constructor leaves the companion object as the only way to reach these actions.
 */
package com.talvafen.panther.sdk.ui.fragment.newsfragment

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationPdfDirections

class ArticlesFragmentDirections private constructor() {
  companion object {
    fun actionToNavigationLivestream(): NavDirections =
        NavigationPdfDirections.actionToNavigationLivestream()

    /**
     * pdfId and title are passed through unchanged as the action's arguments.
     */
    fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
        NavigationPdfDirections.actionToPdfDetailFragment(pdfId, title)

    fun actionToArticlesFragment(): NavDirections =
        NavigationPdfDirections.actionToArticlesFragment()

    fun actionToNavigationWallet(): NavDirections =
        NavigationPdfDirections.actionToNavigationWallet()

    fun actionToNavigationPodcast(): NavDirections =
        NavigationPdfDirections.actionToNavigationPodcast()

    fun actionToLoginNavigation(): NavDirections =
        NavigationPdfDirections.actionToLoginNavigation()

    fun actionToNavigationPlaylist(): NavDirections =
        NavigationPdfDirections.actionToNavigationPlaylist()
  }
}

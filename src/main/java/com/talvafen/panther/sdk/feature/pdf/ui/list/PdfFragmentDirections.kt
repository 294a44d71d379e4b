/*
 * Lists the navigation actions the PDF list screen can take. Each function forwards to the
 * NavigationPdfDirections action of the same name, so the destinations are defined there. The
 * private constructor means callers use only the companion functions.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.list

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationPdfDirections

class PdfFragmentDirections private constructor() {
  companion object {
    public fun actionToArticlesFragment(): NavDirections =
        NavigationPdfDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationPdfDirections.actionToLoginNavigation()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationPdfDirections.actionToNavigationLivestream()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationPdfDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationPdfDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationPdfDirections.actionToNavigationWallet()

    /**
     * The id and title are passed on unchanged and in the same order to the detail action.
     */
    public fun actionToPdfDetailFragment(id: Int, title: String): NavDirections =
        NavigationPdfDirections.actionToPdfDetailFragment(id, title)
  }
}

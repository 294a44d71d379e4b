/*
 * Gives the livestream screen its navigation actions as NavDirections, and each one passes
 * straight through to NavigationLivestreamDirections. The private constructor means only the
 * companion functions can be used.
 */
package com.talvafen.panther.sdk.feature.livestream

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationLivestreamDirections

class LivestreamFragmentDirections private constructor() {
  companion object {
    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationLivestreamDirections.actionToNewsDetailFragment()

    public fun actionToArticlesFragment(): NavDirections =
        NavigationLivestreamDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationLivestreamDirections.actionToLoginNavigation()

    /**
     * The id and name are handed on in this order, so the two positional arguments must not be
     * swapped.
     */
    public fun actionToLivestreamHistoryFragment(playlistId: Int, playlistName: String):
            NavDirections = NavigationLivestreamDirections.actionToLivestreamHistoryFragment(
      playlistId, playlistName)
  }
}

/*
 * Offers navigation actions for the voucher detail screen. Each one delegates to the function of
 * the same name on NavigationForMeDirections, so every destination here is defined there and this
 * class adds no arguments or logic of its own.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationForMeDirections

class VoucherDetailFragmentDirections {
  companion object {
    fun actionToArticlesFragment(): NavDirections = NavigationForMeDirections.actionToArticlesFragment()

    fun actionToLoginNavigation(): NavDirections = NavigationForMeDirections.actionToLoginNavigation()

    fun actionToMixDetailsFragment(): NavDirections = NavigationForMeDirections.actionToMixDetailsFragment()

    fun actionToMixer(): NavDirections = NavigationForMeDirections.actionToMixer()

    fun actionToNavigationLivestream(): NavDirections = NavigationForMeDirections.actionToNavigationLivestream()

    fun actionToNavigationPlaylist(): NavDirections = NavigationForMeDirections.actionToNavigationPlaylist()

    fun actionToNavigationPodcast(): NavDirections = NavigationForMeDirections.actionToNavigationPodcast()

    fun actionToNewsDetailFragment(): NavDirections = NavigationForMeDirections.actionToNewsDetailFragment()
  }
}

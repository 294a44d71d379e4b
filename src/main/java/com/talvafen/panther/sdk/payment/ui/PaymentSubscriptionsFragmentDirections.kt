/*
 * Lists the navigation actions that the payment subscriptions screen can take. Each of the seven
 * factories forwards to the action of the same name in NavigationPaymentDirections and returns its
 * NavDirections unchanged. None of them takes arguments. The private constructor means the class
 * is used only through its companion.
 */
package com.talvafen.panther.sdk.payment.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationPaymentDirections

class PaymentSubscriptionsFragmentDirections private constructor() {
  public companion object {
    public fun actionToLoginNavigation(): NavDirections =
        NavigationPaymentDirections.actionToLoginNavigation()

    public fun actionToArticlesFragment(): NavDirections =
        NavigationPaymentDirections.actionToArticlesFragment()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationPaymentDirections.actionToNavigationPodcast()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationPaymentDirections.actionToNavigationPlaylist()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationPaymentDirections.actionToNavigationLivestream()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationPaymentDirections.actionToNavigationWallet()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationPaymentDirections.actionToNewsDetailFragment()
  }
}

/*
 * Gives this fragment's navigation calls a fixed set of actions, each forwarding to the matching
 * action of NavigationNewsDirections and returning its NavDirections unchanged. The private
 * constructor leaves the companion functions as the only entry point, so adding a destination
 * means adding one more forwarding function here.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationNewsDirections

class NewsFragmentDirections private constructor() {

    companion object {

        fun actionToNavigationWallet(): NavDirections = NavigationNewsDirections.actionToNavigationWallet()

        fun actionToLoginNavigation(): NavDirections = NavigationNewsDirections.actionToLoginNavigation()

        fun actionToNavigationPodcast(): NavDirections = NavigationNewsDirections.actionToNavigationPodcast()

        fun actionToArticlesFragment(): NavDirections = NavigationNewsDirections.actionToArticlesFragment()

        fun actionToTrafficWidgetFragment(): NavDirections = NavigationNewsDirections.actionToTrafficWidgetFragment()

        fun actionToNavigationLivestream(): NavDirections = NavigationNewsDirections.actionToNavigationLivestream()

        fun actionToNavigationPlaylist(): NavDirections = NavigationNewsDirections.actionToNavigationPlaylist()

        fun actionToNewsDetailFragment(): NavDirections = NavigationNewsDirections.actionToNewsDetailFragment()
    }
}
